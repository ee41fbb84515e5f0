/*
 * Starts the desktop app and shows its single window. One ActionHandler is made before the Compose
 * application starts. The window shows IncyApp, built from the command-line arguments turned into
 * File objects. IncyApp switches between the home screen and the settings screen on one remembered
 * flag. It lays ToastHelper's shared message over whichever screen is in view.
 */
package llc.itdev.incy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import java.io.File
import kotlinx.coroutines.delay
import llc.itdev.incy.homescreen.HomeScreen
import llc.itdev.incy.homescreen.SettingsScreen
import llc.itdev.incy.presentation.handler.ActionHandler
import llc.itdev.incy.presentation.ui.util.ToastHelper

// Opens the window on the groups of the files named on the command line.
fun main(args: Array<String>) {
    // Made outside the application block, so one handler serves the whole run instead of being
    // rebuilt each time that block recomposes.
    val handler = ActionHandler()
    application {
        // Closing the window ends the whole application through exitApplication.
        Window(onCloseRequest = ::exitApplication, title = "Incy") {
            // A new IncyApp object may be made on each recomposition, but the screens survive
            // because Content remembers them.
            IncyApp(args.map(::File), handler).Content()
        }
    }
}

/**
 * The window's whole content: the screen in view and, at its bottom, ToastHelper's message for
 * about two seconds.
 */
class IncyApp(
    private val files: List<File>,
    private val handler: ActionHandler,
) {
    @Composable
    fun Content() {
        // The only switch between screens: false shows the home screen, true shows settings.
        val settingsOpen = remember { mutableStateOf(false) }
        // Remembered, so one HomeScreen keeps its groups, selections and ping results while
        // settings is open.
        val home = remember { HomeScreen(files) { settingsOpen.value = true } }
        // Every event the settings screen sends clears the flag and so returns to the home screen;
        // the event value itself is not read.
        val settings = remember { SettingsScreen(handler) { settingsOpen.value = false } }
        // Reading the shared state here makes Content recompose whenever ToastHelper.show sets a
        // message or the timer below clears it.
        val toast = ToastHelper.message.value
        MaterialTheme {
            Surface(Modifier.fillMaxSize()) {
                Box {
                    if (settingsOpen.value) settings.Content() else home.Content()
                    if (toast != null) {
                        // Keyed on the text, so a different message restarts the two-second wait,
                        // while showing the same text again leaves the key and the timer
                        // unchanged.
                        LaunchedEffect(toast) { delay(2000); ToastHelper.message.value = null }
                        // Drawn after the screen inside the Box, so it lies on top of it, centered
                        // at the bottom.
                        Text(toast, Modifier.align(Alignment.BottomCenter).padding(16.dp)
                            .background(Color(0xFF323232), RoundedCornerShape(8.dp)).padding(12.dp), color = Color.White)
                    }
                }
            }
        }
    }
}
