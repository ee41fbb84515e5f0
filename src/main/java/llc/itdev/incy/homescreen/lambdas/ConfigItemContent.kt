/*
 * Renders one config entry of a group. It reads shared Compose state, derives three display flags
 * from it and hands them, with callback objects, to ConfigItemRow. Content reads the State values
 * itself, so a change to the selected config, checked ids, ping results or search query recomposes
 * this row. The tap and long-press handlers are built from the caller's MutableState holders, so
 * any edits they make land in state that the caller owns.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

import llc.itdev.incy.presentation.viewmodel.SettingsViewModel
import llc.itdev.incy.presentation.callbacks.SelectionListener
import llc.itdev.incy.presentation.callbacks.ConfigActions
import llc.itdev.incy.domain.model.VLESSConfig

class ConfigItemContent(
    private val item: VLESSConfig,
    private val callbacks: ConfigActions,
    private val onSelect: SelectionListener,
    private val selectionMode: Boolean,
    private val viewModel: SettingsViewModel,
    private val selectedConfig: State<VLESSConfig?>,
    private val selectedConfigIds: State<Set<String>>,
    private val pingResults: State<Set<String>>,
    private val searchQuery: State<String>,
    private val editName: MutableState<String>,
    private val editPing: MutableState<String>,
    private val editingConfig: MutableState<VLESSConfig?>,
) {

    @Composable
    fun Content() {
        // Compares ids rather than instances, so a different object carrying the same id still
        // shows as selected.
        val isSelected = selectedConfig.value?.id() == item.id()
        val isChecked = selectedConfigIds.value.contains(item.id())
        // The dot is matched against ping results by key(), not by id().
        val isActiveDot = pingResults.value.contains(item.key())
        // Keyed remember reuses these action objects until callbacks or item change, so the row
        // gets the same callback instances across recompositions.
        val onEdit = remember(callbacks, item) { EditAction(callbacks, item) }
        val onPing = remember(callbacks, item) { PingAction(callbacks, item) }
        val onCheckedChange = remember(onSelect, item) { SelectAction(onSelect, item) }

        ConfigItemRow(
            config = item,
            isSelected = isSelected,
            isChecked = isChecked,
            isActiveDot = isActiveDot,
            onEdit = onEdit,
            onPingClick = onPing,
            onCheckedChange = onCheckedChange,
            selectionMode = selectionMode,
            searchQuery = searchQuery.value,
            modifier = Modifier.fillMaxWidth(),
            inGroup = true,
            onCopy = remember(viewModel) { CopyLinkHandler(viewModel) },
            onTap = remember { NameChangeHandler(editName, editPing) },
            onLongPress = remember { EditingChangeHandler(editingConfig) },
        )
    }
}
