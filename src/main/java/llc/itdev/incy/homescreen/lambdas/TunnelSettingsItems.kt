/*
 * Builds the tunnel group's rows from read-only states and hands each change to ActionHandler,
 * whose states then redraw the rows. Switches and the name editor write only through handler
 * calls. The two MutableStates from the screen are local flags, one for editing the name and one
 * for showing the status row. Every switch change sets statusVisible, and a tap on the status row
 * hides it again.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import llc.itdev.incy.presentation.handler.ActionHandler
import llc.itdev.incy.presentation.theme.ThemeColors
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel

/**
 * The rows of the tunnel group: four switches, the server name, the status of the last change
 * while statusVisible, and the "Servers" row that sends SettingsEvent.OpenServers.
 */
@Composable
fun TunnelSettingsItems(
    viewModel: SettingsViewModel,
    handler: ActionHandler,
    onNavigate: (SettingsEvent) -> Unit,
    colors: ThemeColors,
    tunnelEnabled: State<Boolean>,
    autoStart: State<Boolean>,
    killSwitch: State<Boolean>,
    dnsEnabled: State<Boolean>,
    serverName: State<String>,
    serverNameEditing: MutableState<Boolean>,
    statusText: State<String>,
    statusVisible: MutableState<Boolean>
) {
    // Each switch shows the handler's stored value and passes the new one to the matching setter.
    SwitchRow("Tunnel", tunnelEnabled.value, colors, statusVisible, handler::setTunnelEnabled)
    SettingsDivider()
    SwitchRow("Auto start", autoStart.value, colors, statusVisible, handler::setAutoStart)
    SettingsDivider()
    SwitchRow("Kill switch", killSwitch.value, colors, statusVisible, handler::setKillSwitch)
    SettingsDivider()
    SwitchRow("DNS", dnsEnabled.value, colors, statusVisible, handler::setDnsEnabled)
    SettingsDivider()
    // The name row swaps between a read-only link item and an editable field.
    if (serverNameEditing.value) {
        // Starts from the stored name; the remembered value is dropped when the field leaves
        // composition, so the next edit starts fresh.
        val name = remember { mutableStateOf(serverName.value) }
        // Both the keyboard's Done action and the Done button call this. It stores the name, then
        // leaves edit mode.
        val save = { handler.setServerName(name.value); serverNameEditing.value = false }
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = { Text("Server name") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { save() }),
            trailingIcon = { TextButton(onClick = save) { Text("Done") } },
            modifier = Modifier.fillMaxWidth().padding(8.dp),
        )
    } else {
        SettingsLinkItem(label = "Server name", value = serverName.value, onClick = { serverNameEditing.value = true })
    }
    // setServerName updates statusText but not statusVisible, so a name change shows here only if
    // the row is already visible.
    if (statusVisible.value) {
        SettingsDivider()
        // A tap hides the row until the next switch change.
        Text(statusText.value, Modifier.fillMaxWidth().clickable { statusVisible.value = false }.padding(16.dp), color = colors.accent())
    }
    SettingsDivider()
    // Sends OpenServers; the caller decides what it does.
    SettingsClickItem(title = "Servers", onClick = { onNavigate(SettingsEvent.OpenServers) })
}

// A title with a switch at the end of the row; a change is handed on and shows the status row.
@Composable
private fun SwitchRow(title: String, checked: Boolean, colors: ThemeColors, statusVisible: MutableState<Boolean>, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = colors.textPrimary())
        // statusVisible is set after onChange, so the row opens with the text the setter just
        // wrote.
        Switch(checked = checked, onCheckedChange = { onChange(it); statusVisible.value = true })
    }
}
