/*
 * Draws one config row. It has an optional checkbox, an optional active dot, the name above its
 * HOST:PORT key, and ping, edit and copy buttons. It holds no state. Every choice comes from
 * parameters and every action goes back through callbacks, so the caller decides what a tap, check
 * or long press changes.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * One config: its name, with the part that matches searchQuery in bold, and its key() under it.
 * A tap checks or unchecks it in selectionMode, else it is tapped and selected; a long press
 * calls onLongPress.
 */
@Composable
fun ConfigItemRow(
    config: VLESSConfig,
    isSelected: Boolean,
    isChecked: Boolean,
    isActiveDot: Boolean,
    onEdit: () -> Unit,
    onPingClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    selectionMode: Boolean,
    searchQuery: String,
    modifier: Modifier,
    inGroup: Boolean,
    onCopy: (VLESSConfig) -> Unit,
    onTap: (VLESSConfig) -> Unit,
    onLongPress: (VLESSConfig) -> Unit,
) {
    val name = config.name()
    // The first match ignoring case, or -1 for no match or an empty query; for example name Berlin
    // 2 with query lin gives 3.
    val start = if (searchQuery.isEmpty()) -1 else name.indexOf(searchQuery, ignoreCase = true)
    // Outside selection mode, a tap reports the config through onTap first, then calls
    // onCheckedChange(true). In selection mode, a tap flips the check.
    Row(
        modifier = modifier
            .padding(start = if (inGroup) 16.dp else 0.dp, top = 4.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface)
            .combinedClickable(
                onLongClick = { onLongPress(config) },
                onClick = {
                    if (selectionMode) onCheckedChange(!isChecked) else { onTap(config); onCheckedChange(true) }
                },
            )
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox and a tap on the row both go through onCheckedChange.
        if (selectionMode) Checkbox(checked = isChecked, onCheckedChange = onCheckedChange)
        if (isActiveDot) {
            // The dot has no text, so the content description names it for screen readers.
            Box(Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.tertiary).semantics { contentDescription = "Active" })
            Spacer(Modifier.width(8.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(buildAnnotatedString {
                if (start < 0) append(name) else {
                    append(name.substring(0, start))
                    // The bold piece has the query's length; for example Berlin 2 with lin gives
                    // Ber, then bold lin, then a space and 2.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(name.substring(start, start + searchQuery.length)) }
                    append(name.substring(start + searchQuery.length))
                }
            })
            // Shown smaller and in the muted color, under the name.
            Text(config.key(), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The icon buttons have no text, so each carries a content description.
        IconButton(onClick = onPingClick, Modifier.semantics { contentDescription = "Ping" }, content = ServersScreenLambdas.speedIcon)
        IconButton(onClick = onEdit, Modifier.semantics { contentDescription = "Edit" }, content = ServersScreenLambdas.descriptionIcon)
        IconButton(onClick = { onCopy(config) }, Modifier.semantics { contentDescription = "Copy" }, content = ServersScreenLambdas.copyIcon)
    }
}
