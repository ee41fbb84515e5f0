/*
 * Draws the clickable header of one config group in a lazy list: a chevron, a title and a pill
 * showing how many configs the group holds. A click passes groupKey to the SelectionListener
 * through notifySelected. isExpanded and sortedConfigs are fixed constructor values, so the
 * chevron, corners and count change only when the caller builds a new instance. Content is an
 * extension on LazyItemScope, so it can only be called inside a lazy list item.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import llc.itdev.incy.presentation.viewmodel.SettingsViewModel
import llc.itdev.incy.presentation.theme.ThemeColors
import llc.itdev.incy.presentation.callbacks.SelectionListener
import llc.itdev.incy.domain.model.VLESSConfig

class GroupHeaderItem(
    private val isExpanded: Boolean,
    private val sortedConfigs: List<VLESSConfig>,
    private val ui: ThemeColors,
    private val onSelect: SelectionListener,
    private val groupKey: String,
    private val viewModel: SettingsViewModel,
) {

    @Composable
    fun LazyItemScope.Content() {
        // Corners are 16dp only when the group is expanded and has configs. A collapsed group, or
        // an expanded one with an empty list, gets 12dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .clip(
                    if (isExpanded && sortedConfigs.isNotEmpty()) RoundedCornerShape(
                        16.dp
                    ) else RoundedCornerShape(12.dp)
                )
                .background(ui.surface().copy(alpha = 0.5f))
                .clickable {
                    // clickable comes after clip and background and before the inner padding. That
                    // makes the whole rounded row, padding included, the tap target.
                    notifySelected(
                        onSelect,
                        groupKey
                    )
                }
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow points down when expanded and right when collapsed. It has no content
            // description.
            Icon(
                if (isExpanded) Icons.Filled.KeyboardArrowDown else Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ui.textSecondary(),
            )
            Spacer(Modifier.width(6.dp))
            // The title comes from viewModel.title(), not from groupKey, and is cut to a single
            // line.
            Text(
                viewModel.title(),
                color = ui.textPrimary(),
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
            )
            // The weighted spacer pushes the count badge to the end of the row.
            Spacer(Modifier.weight(1f))
            // RoundedCornerShape(50) is a 50 percent radius, which gives the count a pill shape.
            Text(
                "${sortedConfigs.size}",
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(ui.primary().copy(alpha = 0.15f))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = ui.primary(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    private fun notifySelected(listener: SelectionListener, id: String) {
        listener.select(id)
    }
}
