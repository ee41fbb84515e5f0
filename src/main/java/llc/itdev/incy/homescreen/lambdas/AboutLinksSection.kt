/*
 * Shows a titled section with a single clickable row that opens a fixed external channel link in
 * the system browser through java.awt.Desktop.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel

class AboutLinksSection(private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsSection(title = viewModel.recommendedSectionTitle()) {
            SettingsClickItem(title = viewModel.recommendedLinkTitle(), onClick = ::openRecommendedVpnLink)
        }
    }

    private fun openRecommendedVpnLink() {
        // Failures from getDesktop or browse are swallowed, so the row does nothing where desktop
        // browsing isn't available.
        try { java.awt.Desktop.getDesktop().browse(java.net.URI("https://t.me/example_channel")) } catch (_: Exception) {}
    }
}
