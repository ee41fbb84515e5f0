package llc.itdev.incy.presentation.callbacks

import llc.itdev.incy.domain.model.VLESSConfig

// What a config row's edit and ping buttons ask of the home screen.
interface ConfigActions {
    fun edit(config: VLESSConfig)
    fun ping(config: VLESSConfig)
}
