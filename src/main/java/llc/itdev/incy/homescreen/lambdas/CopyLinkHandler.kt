package llc.itdev.incy.homescreen.lambdas

import llc.itdev.incy.presentation.viewmodel.SettingsViewModel
import llc.itdev.incy.presentation.ui.util.ClipboardHelper
import llc.itdev.incy.presentation.ui.util.ToastHelper
import llc.itdev.incy.domain.model.VLESSConfig

class CopyLinkHandler(
    private val viewModel: SettingsViewModel,
) : (VLESSConfig) -> Unit {

    /**
     * Copies this config's link, but the toast text comes from viewModel.linkCopiedMessage()
     * rather than from config.
     */
    override fun invoke(config: VLESSConfig) {
        ClipboardHelper.copy(config.link())
        ToastHelper.show(viewModel.linkCopiedMessage())
    }
}
