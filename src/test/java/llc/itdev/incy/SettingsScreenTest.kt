/*
 * Opens the settings screen from the home screen, then checks returning to the server list, the
 * four switches with their status lines, server-name editing, and the version and system values
 * shown. Each test composes IncyApp with an ActionHandler on a node used only by this class, and
 * afterwards a fresh handler on that node confirms what was stored. The node is deleted after
 * every test.
 */
package llc.itdev.incy

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import java.util.prefs.Preferences
import llc.itdev.incy.core.IncyCore
import llc.itdev.incy.presentation.handler.ActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SettingsScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule val dir = TemporaryFolder()
    private val node = Preferences.userRoot().node("llc/itdev/incy-test-settings")

    /**
     * Deleting the node after each test lets every test start with all switches off and no server
     * name.
     */
    @After fun removeNode() = node.removeNode()

    // Starts the window's content as main does, then opens the settings screen.
    private fun openSettings() {
        // One link file is enough for the home screen to show a row named Alpha.
        val file = dir.newFile("a.txt").apply { writeText("vless://u@127.0.0.1:443#Alpha\n") }
        rule.setContent { IncyApp(listOf(file), ActionHandler(node)).Content() }
        rule.onNodeWithContentDescription("Settings").performClick()
    }

    @Test
    fun settingsButtonOpensScreenAndServersRowReturns() {
        openSettings()
        // The home rows are gone once settings is shown.
        rule.onNodeWithText("Alpha").assertDoesNotExist()
        rule.onNodeWithText("Servers").performClick()
        rule.onNodeWithText("Alpha").assertExists()
    }

    @Test
    fun switchesChangeShowStatusAndOutliveARestart() {
        openSettings()
        // Toggle nodes are expected in the order of the titles, and each starts off, so one click
        // turns it on and shows "<title>: on".
        listOf("Tunnel", "Auto start", "Kill switch", "DNS").forEachIndexed { i, title ->
            rule.onAllNodes(isToggleable())[i].performClick().assertIsOn()
            rule.onNodeWithText("$title: on").assertExists()
        }
        // Tapping the DNS status line removes it, while the check below shows that DNS stays on.
        rule.onNodeWithText("DNS: on").performClick().assertDoesNotExist()
        // A new handler reads all four switches as on, so each was stored when clicked.
        ActionHandler(node).run { assertTrue(tunnelEnabled.value && autoStart.value && killSwitch.value && dnsEnabled.value) }
    }

    @Test
    fun serverNameIsEditedAndStored() {
        openSettings()
        rule.onNodeWithText("Server name").performClick()
        // Text is added to an empty field, so the stored name becomes exactly "Box".
        rule.onNode(hasSetTextAction()).performTextInput("Box")
        rule.onNodeWithText("Done").performClick()
        // Done closes the editor and the name shows as plain text.
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
        rule.onNodeWithText("Box").assertExists()
        assertEquals("Box", ActionHandler(node).serverName.value)
    }

    @Test
    fun versionAndSystemSectionsShowTheirValues() {
        openSettings()
        // Sections may lie below the visible area, so the test scrolls the list to each text
        // before checking that it exists.
        val list = rule.onNode(hasScrollAction())
        // Expected values come from the core library, the JVM's system properties and the running
        // Kotlin version.
        listOf(IncyCore.getXrayVersion(), IncyCore.getVersion(), System.getProperty("os.name"), System.getProperty("os.arch"),
            System.getProperty("java.version"), KotlinVersion.CURRENT.toString(), "Build version").forEach {
            list.performScrollToNode(hasText(it))
            rule.onNodeWithText(it).assertExists()
        }
        // The text "3.3.0" is expected in exactly two places on the screen.
        rule.onAllNodesWithText("3.3.0").assertCountEquals(2)
    }
}
