/*
 * Wraps the shared editingConfig state as a function, so passing a config opens the rename dialog.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.runtime.MutableState
import llc.itdev.incy.domain.model.VLESSConfig

class EditingChangeHandler(
    private val editingConfig: MutableState<VLESSConfig?>,
) : (VLESSConfig) -> Unit {

    // Opens the rename dialog for this config.
    override fun invoke(config: VLESSConfig) {
        editingConfig.value = config
    }
}
