package llc.itdev.incy.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * The one palette, for the window's light background.
 */
class ThemeColors {
    fun textPrimary() = Color(0xFF1C1B1F)
    fun textSecondary() = Color(0xFF5F6368)
    fun surface() = Color(0xFFD6DCE8)
    fun primary() = Color(0xFF1565C0)
    fun accent() = Color(0xFF00796B)
}
