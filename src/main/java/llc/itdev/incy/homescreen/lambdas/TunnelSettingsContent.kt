/*
 * Places the tunnel settings in a lazy list item under a titled group with a layers icon. The
 * class only stores the view model, action handler, navigation callback, theme colours and eight
 * state holders, and forwards all of them unchanged to TunnelSettingsItems, which builds the rows.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel
import llc.itdev.incy.presentation.theme.ThemeColors
import llc.itdev.incy.presentation.handler.ActionHandler

/**
 * Six holders are read-only State, while serverNameEditing and statusVisible are MutableState, so
 * those two are the only ones the items can write back. Holders rather than values are passed and
 * invoke reads none itself, so each read happens inside TunnelSettingsItems.
 */
class TunnelSettingsContent(
    private val viewModel: SettingsViewModel,
    private val handler: ActionHandler,
    private val onNavigate: (SettingsEvent) -> Unit,
    private val colors: ThemeColors,
    private val tunnelEnabled: State<Boolean>,
    private val autoStart: State<Boolean>,
    private val killSwitch: State<Boolean>,
    private val dnsEnabled: State<Boolean>,
    private val serverName: State<String>,
    private val serverNameEditing: MutableState<Boolean>,
    private val statusText: State<String>,
    private val statusVisible: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsGroup(title = viewModel.tunnelGroupTitle(), icon = Icons.Default.Layers) {
            TunnelSettingsItems(
                viewModel = viewModel,
                handler = handler,
                onNavigate = onNavigate,
                colors = colors,
                tunnelEnabled = tunnelEnabled,
                autoStart = autoStart,
                killSwitch = killSwitch,
                dnsEnabled = dnsEnabled,
                serverName = serverName,
                serverNameEditing = serverNameEditing,
                statusText = statusText,
                statusVisible = statusVisible
            )
        }
    }
}
