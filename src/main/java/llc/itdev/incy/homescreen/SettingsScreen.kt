/*
 * Builds the settings screen as one lazy column of items separated by spacers. The tunnel group
 * comes from ActionHandler's states, and the later sections from viewModel's texts. The handler is
 * the one made in main, so the switches show stored values and every change is kept by it.
 * onNavigate is the only way this screen asks to leave.
 */
package llc.itdev.incy.homescreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import llc.itdev.incy.homescreen.lambdas.AboutDescriptionText
import llc.itdev.incy.homescreen.lambdas.AboutLegalSection
import llc.itdev.incy.homescreen.lambdas.AboutLinksSection
import llc.itdev.incy.homescreen.lambdas.AboutSystemInfo
import llc.itdev.incy.homescreen.lambdas.AboutVersionSection
import llc.itdev.incy.homescreen.lambdas.SettingsEvent
import llc.itdev.incy.homescreen.lambdas.SettingsScreenLambdas
import llc.itdev.incy.homescreen.lambdas.SettingsSection
import llc.itdev.incy.homescreen.lambdas.TunnelSettingsContent
import llc.itdev.incy.presentation.handler.ActionHandler
import llc.itdev.incy.presentation.theme.ThemeColors
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel

/**
 * The settings screen: the tunnel group, then the version, system, links, legal and description
 * sections. The tunnel group's "Servers" row sends its event to onNavigate.
 */
class SettingsScreen(
    private val handler: ActionHandler,
    private val onNavigate: (SettingsEvent) -> Unit,
) {
    /**
     * Uses the default title, Settings.
     */
    private val viewModel = SettingsViewModel()
    private val colors = ThemeColors()

    @Composable
    fun Content() {
        // These flags sit inside Content, which leaves composition when the home screen is shown.
        // So both reset to false each time settings is opened again.
        val serverNameEditing = remember { mutableStateOf(false) }
        val statusVisible = remember { mutableStateOf(false) }
        // Built on each recomposition from the handler's read-only states and the two remembered
        // flags, then invoked inside an item below.
        val tunnel = TunnelSettingsContent(viewModel, handler, onNavigate, colors, handler.tunnelEnabled, handler.autoStart,
            handler.killSwitch, handler.dnsEnabled, handler.serverName, serverNameEditing, handler.statusText, statusVisible)
        LazyColumn(Modifier.fillMaxSize()) {
            item(content = SettingsScreenLambdas.spacer1)
            item { tunnel(this) }
            item(content = SettingsScreenLambdas.spacer2)
            item { AboutVersionSection(viewModel)(this) }
            item(content = SettingsScreenLambdas.spacer3)
            // The system section wraps AboutSystemInfo in a SettingsSection card titled by
            // viewModel.
            item { SettingsSection(title = viewModel.systemSectionTitle()) { AboutSystemInfo(viewModel, "3.3.0")(this) } }
            item(content = SettingsScreenLambdas.spacer4)
            item { AboutLinksSection(viewModel)(this) }
            item(content = SettingsScreenLambdas.spacer5)
            item { AboutLegalSection(viewModel)(this) }
            item(content = SettingsScreenLambdas.spacer6)
            item { AboutDescriptionText(viewModel, colors)(this) }
            item(content = SettingsScreenLambdas.spacer7)
        }
    }
}
