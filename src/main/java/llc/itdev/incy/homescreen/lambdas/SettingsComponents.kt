/*
 * Small stateless building blocks for the settings screens. There are cards with a heading, rows
 * for click, link, value and detail entries, an inset divider and an empty-list placeholder. Each
 * takes plain strings and callbacks. Callers place rows inside a section or group's content
 * lambda, which runs in the card's column.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// A titled card whose rows stand in a column.
@Composable
fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    // Padding sits on the outer column, so the title and the card share one inset.
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(8.dp))
        // content runs in a Column inside the card, so rows stack vertically.
        Card(Modifier.fillMaxWidth()) { Column(content = content) }
    }
}

// A section whose title has an icon before it.
@Composable
fun SettingsGroup(title: String, icon: ImageVector, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // No description, since the title beside it already names the group.
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(title, style = MaterialTheme.typography.titleSmall)
        }
        Card(Modifier.fillMaxWidth()) { Column(content = content) }
    }
}

/**
 * clickable comes before padding, so the whole padded row responds to a tap.
 */
@Composable
fun SettingsClickItem(title: String, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}

// A label with its value at the end of the row; a tap calls onClick.
@Composable
fun SettingsLinkItem(label: String, value: String, onClick: () -> Unit) {
    // weight(1f) on the label pushes the value to the end of the row.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(label, Modifier.weight(1f))
        Text(value, color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Like SettingsLinkItem but not clickable, with the value in the muted color.
 */
@Composable
fun SettingsValueItem(title: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, Modifier.weight(1f))
        Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

// The value stands on its own line under the title.
@Composable
fun SettingsDetailItem(title: String, value: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun SettingsDivider() {
    // Inset by the same 16 dp as the rows' text.
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

// The plain box that the home screen shows when no config is loaded.
@Composable
fun SectionPlaceholder() {
    // The fixed 120 dp height gives the centered message a visible area.
    Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
        Text("No configs loaded", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
