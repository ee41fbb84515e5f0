/*
 * Shows a small padded text label. The bold flag switches colour and weight together: true gives
 * the accent colour at SemiBold, false gives the primary text colour at Normal weight.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import llc.itdev.incy.presentation.theme.ThemeColors

class LabelText(
    private val bold: Boolean,
    private val ui: ThemeColors,
    private val text: String,
) {

    @Composable
    fun Content() {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            color = if (bold) ui.accent() else ui.textPrimary(),
            fontSize = 11.sp,
            fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
