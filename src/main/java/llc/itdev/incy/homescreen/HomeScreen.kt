/*
 * Loads the configs once and shows them as one scrolling list, with a search field, a
 * selection-mode chip, a chosen-server line and a rename dialog. Each file named at start becomes
 * a group of parsed vless configs. All screen state lives in MutableState fields owned here. Row
 * composables receive those fields and this object as ConfigActions, so their changes show here
 * directly. Pings run on background threads and write into editPing and editName. A rename goes
 * through save, which replaces the config in its group and rewrites that group's file.
 */
package llc.itdev.incy.homescreen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.concurrent.thread
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.homescreen.lambdas.ConfigItemContent
import llc.itdev.incy.homescreen.lambdas.GroupHeaderItem
import llc.itdev.incy.homescreen.lambdas.HomeScreenComposables
import llc.itdev.incy.homescreen.lambdas.LabelText
import llc.itdev.incy.presentation.callbacks.ConfigActions
import llc.itdev.incy.presentation.callbacks.SelectionListener
import llc.itdev.incy.presentation.theme.ThemeColors
import llc.itdev.incy.presentation.viewmodel.SettingsViewModel

/**
 * The config list. Each file is one group, keyed and titled by its file name, with one vless link
 * a line; lines that don't parse are skipped.
 */
class HomeScreen(
    private val files: List<File>,
    private val onSettings: () -> Unit,
) : ConfigActions {
    private val ui = ThemeColors()
    /**
     * One viewModel is shared by all rows; each group header gets its own, titled with the group
     * key.
     */
    private val viewModel = SettingsViewModel()
    /**
     * Files are read once, when the screen is made. Two files with the same name share one key,
     * and associate keeps the later file's list.
     */
    private val groups = mutableStateOf(files.associate { file -> file.name to file.readLines().mapNotNull(VLESSConfig::parse) })
    /**
     * Stores closed keys rather than open ones, so every group starts open.
     */
    private val closedGroups = mutableStateOf(emptySet<String>())
    private val selectionMode = mutableStateOf(false)
    private val selectedConfig = mutableStateOf<VLESSConfig?>(null)
    /**
     * Ids are links without #NAME, so renaming a config keeps its row checked.
     */
    private val selectedConfigIds = mutableStateOf(emptySet<String>())
    /**
     * Holds HOST:PORT keys whose last ping connected, so configs with the same address share one
     * result.
     */
    private val pingResults = mutableStateOf(emptySet<String>())
    private val searchQuery = mutableStateOf("")
    private val editName = mutableStateOf("")
    private val editPing = mutableStateOf("")
    private val editingConfig = mutableStateOf<VLESSConfig?>(null)

    // A tap on a group's header opens or closes it.
    private val toggleGroup = SelectionListener { key ->
        closedGroups.value = if (key in closedGroups.value) closedGroups.value - key else closedGroups.value + key
    }

    // In selection mode a row's id is checked or unchecked; otherwise its config is selected.
    private val selectConfig = SelectionListener { id ->
        val ids = selectedConfigIds.value
        // Example: with ids {a}, a tap on a gives {} and a tap on b gives {a, b}. Outside
        // selection mode, the first config with that id across all groups is selected, or null if
        // none matches.
        if (selectionMode.value) selectedConfigIds.value = if (id in ids) ids - id else ids + id
        else selectedConfig.value = groups.value.values.flatten().firstOrNull { it.id() == id }
    }

    /**
     * Content shows the rename dialog while editingConfig is not null, so setting it is all that
     * is needed.
     */
    override fun edit(config: VLESSConfig) {
        editingConfig.value = config
    }

    // Opens a TCP connection to the config's address, off the UI thread; the time shows in the
    // chosen-server line.
    override fun ping(config: VLESSConfig) {
        // A daemon thread, so a pending connect cannot keep the process alive after the window
        // closes.
        thread(isDaemon = true) {
            val key = config.key()
            val start = System.nanoTime()
            try {
                // The host is the part before the last colon with IPv6 brackets removed, so
                // [::1]:443 gives host ::1 and port 443. The connect gives up after 3000 ms.
                Socket().use { it.connect(InetSocketAddress(key.substringBeforeLast(':').removeSurrounding("[", "]"), key.substringAfterLast(':').toInt()), 3000) }
                // Any exception lands in the catch and removes the key. This includes a port such
                // as 70000, which passes the link pattern but makes InetSocketAddress throw.
                pingResults.value += key
                // Whole milliseconds of the connect only; for example 42_500_000 ns shows as 42
                // ms.
                editPing.value = "${(System.nanoTime() - start) / 1_000_000} ms"
            } catch (e: Exception) {
                pingResults.value -= key
                editPing.value = "Ping failed"
            }
            // Set last whether the ping worked or not, so the chosen-server line appears with the
            // pinged config's name.
            editName.value = config.name()
        }
    }

    // Puts the renamed config in its place and writes its group's file again, one link a line.
    private fun save(config: VLESSConfig, name: String) {
        // Data-class equality compares the whole link, name included, so the group holding that
        // exact link is found.
        val file = files.first { config in groups.value[it.name].orEmpty() }
        // Every entry equal to the config is renamed, so duplicate lines of that link all get the
        // new name.
        val list = groups.value.getValue(file.name).map { if (it == config) config.renamed(name) else it }
        // Assigning a new map is what makes Compose see the change and redraw the list.
        groups.value += file.name to list
        // Only the parsed configs are written, each followed by a newline.
        file.writeText(list.joinToString("") { it.link() + "\n" })
        // Cleared after the write, so the dialog stays open if writing throws.
        editingConfig.value = null
    }

    @Composable
    fun Content() {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            item(content = HomeScreenComposables.spacerHeader8)
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onSettings, Modifier.semantics { contentDescription = "Settings" }, content = HomeScreenComposables.settingsIcon)
                    OutlinedTextField(searchQuery.value, { searchQuery.value = it }, Modifier.weight(1f), label = { Text("Search") }, singleLine = true)
                    FilterChip(selectionMode.value, onClick = {
                        selectionMode.value = !selectionMode.value
                        if (!selectionMode.value) selectedConfigIds.value = emptySet()
                    }, label = { Text("Select") }, Modifier.padding(start = 8.dp))
                }
            }
            item(content = HomeScreenComposables.spacerSection8)
            // The chosen-server line shows only once a tap or a ping has set a name.
            if (editName.value.isNotEmpty()) {
                item { LabelText(bold = true, ui = ui, text = editName.value).Content() }
                item { LabelText(bold = false, ui = ui, text = editPing.value).Content() }
            }
            for ((key, configs) in groups.value) {
                // Keeps names containing the query in any case, sorted by name; an empty query
                // keeps every config.
                val sorted = configs.filter { it.name().contains(searchQuery.value, ignoreCase = true) }.sortedBy { it.name() }
                val open = key !in closedGroups.value
                // The header receives the filtered list and a SettingsViewModel titled with the
                // group key.
                item { with(GroupHeaderItem(open, sorted, ui, toggleGroup, key, SettingsViewModel(key))) { Content() } }
                // A closed group still shows its header, but no rows.
                if (open) items(sorted) {
                    ConfigItemContent(it, this@HomeScreen, selectConfig, selectionMode.value, viewModel, selectedConfig, selectedConfigIds,
                        pingResults, searchQuery, editName, editPing, editingConfig).Content()
                }
                item(content = HomeScreenComposables.spacerGroup8)
            }
            // Also shown when no file was named, since all over an empty collection is true.
            if (groups.value.values.all { it.isEmpty() }) item(content = HomeScreenComposables.sectionContent)
        }
        editingConfig.value?.let { config ->
            val name = remember(config) { mutableStateOf(config.name()) }
            // Dismissing or pressing Cancel only clears editingConfig; only Save writes the file.
            AlertDialog(
                onDismissRequest = { editingConfig.value = null },
                title = { Text("Rename") },
                text = { OutlinedTextField(name.value, { name.value = it }, label = { Text("Name") }, singleLine = true) },
                confirmButton = { TextButton(onClick = { save(config, name.value) }) { Text("Save") } },
                dismissButton = { TextButton(onClick = { editingConfig.value = null }) { Text("Cancel") } },
            )
        }
    }
}
