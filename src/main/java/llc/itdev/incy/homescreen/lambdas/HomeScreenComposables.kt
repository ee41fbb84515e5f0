/*
 * Holds ready-made composable lambdas for a home screen. The vertical spacers take a LazyItemScope
 * receiver, so they fit the content parameter of a lazy list item. The small Material icons take
 * no receiver, so they fit the icon slots of other composables. Each is a val of a Kotlin object,
 * so it is built once, when the object is first used, and every read returns that same lambda
 * instance. The members share no state and may be read in any order.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HomeScreenComposables {

    /**
     * Several spacers here, this one included, draw the same 8 dp gap; each is its own lambda, so
     * changing one height leaves the others as they are.
     */
    val spacerHeader8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val spacerSection8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val spacerList8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val spacerRow8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Height is in dp, so the gap follows screen density and does not grow with the user's font
     * scale.
     */
    val spacer4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(4.dp))
    }

    val spacerGroup8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Its receiver means it can only be invoked inside a lazy list item; what it draws is decided
     * entirely by SectionPlaceholder.
     */
    val sectionContent: @Composable LazyItemScope.() -> Unit = {
        SectionPlaceholder()
    }

    val spacerItem8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    val spacerFooter8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Unlike the spacers it has no receiver, so it can fill any slot that takes a plain composable
     * lambda.
     */
    val placeholderContent: @Composable () -> Unit = {
        // Draws nothing
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative; any
     * spoken label must come from the component that hosts it.
     */
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Draws exactly what copyIcon18Trailing draws; the two are separate vals, so an edit to one
     * must be repeated in the other to keep them alike.
     */
    val copyIcon18Leading: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Identical to qrCodeIcon18Alt; the two must be edited together to stay the same.
     */
    val qrCodeIcon18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCode2,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    val spacer12: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }

    val spacer20: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * This icon, scheduleIcon12 and arrowDownIcon12 are 12 dp, smaller than the 18 dp icons
     * elsewhere in this object.
     */
    val arrowUpIcon12: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowUpward,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    val scheduleIcon12: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    val arrowDownIcon12: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowDownward,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    /**
     * Sized at 18 dp like the settings, copy, QR code and description icons.
     */
    val speedIcon18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Speed,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    val descriptionIcon18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Description,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    val copyIcon18Trailing: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    val qrCodeIcon18Alt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCode2,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
