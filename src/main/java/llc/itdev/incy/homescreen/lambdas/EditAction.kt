package llc.itdev.incy.homescreen.lambdas

import llc.itdev.incy.presentation.callbacks.ConfigActions
import llc.itdev.incy.domain.model.VLESSConfig

class EditAction(
    private val callbacks: ConfigActions,
    private val item: VLESSConfig,
) : () -> Unit {

    // Asks the home screen to edit this row's config.
    override fun invoke() {
        callbacks.edit(item)
    }
}
