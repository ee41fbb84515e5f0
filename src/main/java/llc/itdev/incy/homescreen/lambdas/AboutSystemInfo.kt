/*
 * Fills a column with rows describing the running environment: operating system name and
 * architecture, Java version, Kotlin version, and a build label supplied by the caller, each
 * separated by a divider.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel

class AboutSystemInfo(
    private val viewModel: SettingsViewModel,
    private val versionLabel: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // System.getProperty returns null for an unset key, and the elvis operator turns that into
        // the literal Unknown.
        SettingsValueItem(title = viewModel.osNameTitle(), value = System.getProperty("os.name") ?: "Unknown")
        SettingsDivider()
        SettingsValueItem(title = viewModel.osArchTitle(), value = System.getProperty("os.arch") ?: "Unknown")
        SettingsDivider()
        SettingsValueItem(title = viewModel.javaVersionTitle(), value = System.getProperty("java.version") ?: "Unknown")
        SettingsDivider()
        // KotlinVersion.CURRENT describes the standard library loaded at runtime and prints as
        // major.minor.patch.
        SettingsValueItem(title = viewModel.kotlinVersionTitle(), value = KotlinVersion.CURRENT.toString())
        SettingsDivider()
        SettingsDetailItem(title = viewModel.buildVersionTitle(), value = versionLabel)
    }
}
