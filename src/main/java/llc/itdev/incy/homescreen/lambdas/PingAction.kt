package llc.itdev.incy.homescreen.lambdas

import llc.itdev.incy.presentation.callbacks.ConfigActions
import llc.itdev.incy.domain.model.VLESSConfig

class PingAction(
    private val callbacks: ConfigActions,
    private val item: VLESSConfig,
) : () -> Unit {

    // Asks the home screen to ping this row's config.
    override fun invoke() {
        callbacks.ping(item)
    }
}
