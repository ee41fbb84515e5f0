/*
 * Shows a titled version section with three rows: two versions reported by IncyCore and the app
 * version, which is written as a literal.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel
import llc.itdev.incy.core.IncyCore

class AboutVersionSection(private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsSection(title = viewModel.versionSectionTitle()) {
            // These calls run inside the composable body, so they repeat on every recomposition of
            // the section. If either call throws, a dash is shown in its place instead of the
            // screen failing.
            val xrayVersion = try { IncyCore.getXrayVersion() } catch (_: Exception) { "—" }
            SettingsValueItem(title = viewModel.xrayVersionTitle(), value = xrayVersion)
            SettingsDivider()
            val libVersion = try { IncyCore.getVersion() } catch (_: Exception) { "—" }
            SettingsValueItem(title = viewModel.coreVersionTitle(), value = libVersion)
            SettingsDivider()
            SettingsValueItem(title = viewModel.appVersionTitle(), value = "3.3.0")
        }
    }
}
