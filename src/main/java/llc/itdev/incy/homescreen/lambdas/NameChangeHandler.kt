package llc.itdev.incy.homescreen.lambdas

import androidx.compose.runtime.MutableState
import llc.itdev.incy.domain.model.VLESSConfig

class NameChangeHandler(
    private val editName: MutableState<String>,
    private val editPing: MutableState<String>,
) : (VLESSConfig) -> Unit {

    // Shows the tapped config's name in the chosen-server line, with no ping time yet.
    override fun invoke(config: VLESSConfig) {
        editName.value = config.name()
        editPing.value = ""
    }
}
