package llc.itdev.incy.homescreen.lambdas

import llc.itdev.incy.presentation.callbacks.SelectionListener
import llc.itdev.incy.domain.model.VLESSConfig

class SelectAction(
    private val onSelect: SelectionListener,
    private val item: VLESSConfig,
) : (Boolean) -> Unit {

    // Reports this row's id; the listener decides what a check or a tap means.
    override fun invoke(checked: Boolean) {
        onSelect.select(item.id())
    }
}
