/*
 * Holds seven composable lambdas, each drawing a 20 dp vertical Spacer, typed as LazyItemScope
 * extensions so they can serve as lazy-list item content. Because they are vals in an object, each
 * lambda is built once and the same instance is returned on every read.
 */
package llc.itdev.incy.homescreen.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Static, argument-free composable lambdas for SettingsScreen.
 */
object SettingsScreenLambdas {
    /**
     * Each height is set separately, so changing one spacer's 20 dp leaves the other six
     * unchanged.
     */
    val spacer1: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
    val spacer2: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
    val spacer3: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
    val spacer4: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
    val spacer5: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
    val spacer6: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
    val spacer7: @Composable (LazyItemScope.() -> Unit) = { Spacer(Modifier.height(20.dp)) }
}
