/*
 * Renders the about screen's description as one centred paragraph in a lazy list item, with the
 * text from the view model and the colour from the theme.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel
import llc.itdev.incy.presentation.theme.ThemeColors

class AboutDescriptionText(
    private val viewModel: SettingsViewModel,
    private val colors: ThemeColors
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The text spans the row less 20 dp on each side; an 18 sp line height over 13 sp type
        // adds 5 sp of leading per line.
        Text(text = viewModel.aboutDescription(), modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), color = colors.textSecondary(), fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 18.sp)
    }
}
