package llc.itdev.incy.presentation.ui.util

import java.awt.Toolkit
import java.awt.datatransfer.StringSelection

object ClipboardHelper {
    // Puts the text on the system clipboard.
    fun copy(text: String) {
        Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null)
    }
}
