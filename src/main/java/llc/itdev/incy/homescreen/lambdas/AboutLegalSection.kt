/*
 * Builds the legal and contact block of the about screen as a titled section of five clickable
 * rows with dividers between them. Each row is wired to a private handler that passes a fixed web
 * page or mail link to the operating system through java.awt.Desktop, so nothing opens inside the
 * app.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel

class AboutLegalSection(private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Dividers go only between rows, so five items get four dividers.
        SettingsSection(title = viewModel.legalSectionTitle()) {
            SettingsClickItem(title = viewModel.termsTitle(), onClick = ::openTermsPage)
            SettingsDivider()
            SettingsClickItem(title = viewModel.privacyTitle(), onClick = ::openPrivacyPage)
            SettingsDivider()
            SettingsClickItem(title = viewModel.licensesTitle(), onClick = ::openLicensesPage)
            SettingsDivider()
            // The two link rows show their target as a visible value next to the label, while the
            // three click rows above show only a title.
            SettingsLinkItem(label = viewModel.contactEmailTitle(), value = "contact@vendor.example", onClick = ::openEmail)
            SettingsDivider()
            SettingsLinkItem(label = "Telegram", value = "@example_news", onClick = ::openTelegram)
        }
    }

    /**
     * Each opener asks the desktop to browse its URI. Any exception is caught and dropped, for
     * example when desktop browsing is unsupported or the environment is headless, so the click
     * then simply does nothing.
     */
    private fun openTermsPage() { try { java.awt.Desktop.getDesktop().browse(java.net.URI("https://vendor.example/terms.html")) } catch (_: Exception) {} }
    private fun openPrivacyPage() { try { java.awt.Desktop.getDesktop().browse(java.net.URI("https://vendor.example/privacy.html")) } catch (_: Exception) {} }
    private fun openLicensesPage() { try { java.awt.Desktop.getDesktop().browse(java.net.URI("https://vendor.example/licenses.html")) } catch (_: Exception) {} }
    private fun openEmail() { try { java.awt.Desktop.getDesktop().browse(java.net.URI("mailto:contact@vendor.example")) } catch (_: Exception) {} }
    private fun openTelegram() { try { java.awt.Desktop.getDesktop().browse(java.net.URI("https://t.me/example_news")) } catch (_: Exception) {} }
}
