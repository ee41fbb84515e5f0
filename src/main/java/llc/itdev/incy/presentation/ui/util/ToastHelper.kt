package llc.itdev.incy.presentation.ui.util

import androidx.compose.runtime.mutableStateOf

object ToastHelper {
    // The message that the window shows at its bottom for about two seconds; null shows none.
    val message = mutableStateOf<String?>(null)

    fun show(text: String) {
        message.value = text
    }
}
