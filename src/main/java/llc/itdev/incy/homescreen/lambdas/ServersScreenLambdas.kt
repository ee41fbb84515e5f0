/*
 * Holds prebuilt composable lambdas that the servers screen can pass into layout slots instead of
 * writing them inline. The LazyItemScope spacers fit a lazy list's item builder and add fixed
 * vertical gaps of 10, 12 or 20 dp. The icon lambdas take no parameters, so they fit slots such as
 * a button's icon. Because each one is a val on a singleton object, every caller receives the same
 * lambda instance for the life of the process. No state is shared and no call order is required.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the servers screen.
 */
object ServersScreenLambdas {
    // Component lambda (12.dp spacer)
    val spacer12: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
    }
    
    // Component lambda (10.dp spacer)
    val spacer10A: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
    
    // Component lambda (10.dp spacer)
    val spacer10B: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
    
    // Component lambda (10.dp spacer)
    val spacer10C: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
    
    // Component lambda (20.dp spacer)
    val spacer20: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }
    
    // Icon slot lambdas (18.dp icons)
    val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Draws the copy glyph at 18.dp. Its contentDescription is null, so accessibility services
     * treat it as decorative, and any spoken label must come from the surrounding button or text.
     */
    val copyIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * QR code icon at the same 18.dp size, so it lines up with the other icons when they sit side
     * by side.
     */
    val qrCodeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.QrCode2,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Speed icon at 18.dp, decorative like its neighbours.
     */
    val speedIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Speed,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Info icon at 18.dp, with no content description.
     */
    val infoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Description icon at 18.dp, with no content description.
     */
    val descriptionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Description,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Renders exactly what copyIcon renders; despite the name, its size is also 18.dp, not
     * smaller.
     */
    val copyIconCompact: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Gives the same output as qrCodeIcon, also at 18.dp.
     */
    val qrCodeIconCompact: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.QrCode2,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * A third lambda that draws the same 18.dp ContentCopy icon as copyIcon.
     */
    val copyIconAlt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
    
    /**
     * Emits nothing, for slots that require a composable but should stay empty.
     */
    val emptyLambda: @Composable () -> Unit = {}
}
