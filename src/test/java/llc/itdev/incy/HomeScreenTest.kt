/*
 * Drives the home screen through Compose UI tests by writing each group of link lines to a
 * temporary file, composing IncyApp over those files with an ActionHandler bound to a preferences
 * node kept only for these tests, and then clicking, typing and checking semantics nodes. Each
 * test covers one behavior: group headers and counts, skipping non-link lines, collapsing groups,
 * choosing a server, pinging, renaming with the file rewritten, copying, selection mode and search
 * highlighting. The node is deleted after every test, so stored settings never carry from one test
 * into the next.
 */
package llc.itdev.incy

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.font.FontWeight
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.prefs.Preferences
import llc.itdev.incy.presentation.handler.ActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class HomeScreenTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule val dir = TemporaryFolder()
    /**
     * A node path used by no other test class keeps these settings apart from ModelTest and
     * SettingsScreenTest.
     */
    private val node = Preferences.userRoot().node("llc/itdev/incy-test-home")

    /**
     * Runs after each test; removeNode deletes the node with all keys the handler wrote to it.
     */
    @After fun removeNode() = node.removeNode()

    private fun link(name: String, port: Int = 443) = "vless://id-$name@127.0.0.1:$port?type=tcp#$name"

    // Starts the window's content on one file a group, as main does.
    private fun start(vararg groups: Pair<String, List<String>>): List<File> {
        // Lines are joined with "\n" and get no trailing newline; TemporaryFolder deletes the
        // files when the test ends.
        val files = groups.map { (name, lines) -> dir.newFile(name).apply { writeText(lines.joinToString("\n")) } }
        rule.setContent { IncyApp(files, ActionHandler(node)).Content() }
        return files
    }

    @Test
    fun opensGroupsWithTitlesAndCounts() {
        start("a.txt" to listOf(link("Alpha"), link("Beta")), "b.txt" to listOf(link("Gamma")))
        // The first match is taken because a text may be shown in more than one node; "2" and "1"
        // are the link counts of the two groups.
        listOf("a.txt", "b.txt", "2", "1", "Alpha", "Beta", "Gamma", "127.0.0.1:443").forEach { rule.onAllNodesWithText(it)[0].assertExists() }
    }

    @Test
    fun lineThatIsNoLinkIsSkipped() {
        // Only the third line is a full link, so the group count must read "1" and no row shows
        // the plain text.
        start("a.txt" to listOf("", "vless:// broken", link("Alpha"), "plain text"))
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText("plain text").assertDoesNotExist()
    }

    @Test
    fun headerTapClosesAndOpensGroup() {
        start("a.txt" to listOf(link("Alpha")))
        // The group header shows the file name, and tapping it hides or shows that group's rows.
        rule.onNodeWithText("a.txt").performClick()
        rule.onNodeWithText("Alpha").assertDoesNotExist()
        rule.onNodeWithText("a.txt").performClick()
        rule.onNodeWithText("Alpha").assertExists()
    }

    @Test
    fun rowTapShowsNameInChosenServerLine() {
        start("a.txt" to listOf(link("Alpha"), link("Beta")))
        rule.onNodeWithText("Alpha").performClick()
        // A chosen name shows both in its row and in the chosen-server line, which gives two
        // nodes, while Beta stays in its row only.
        rule.onAllNodesWithText("Alpha").assertCountEquals(2)
        rule.onAllNodesWithText("Beta").assertCountEquals(1)
    }

    @Test
    fun pingMarksAnsweringServerAndReportsFailure() {
        // Port 0 lets the system pick a free port on loopback, and the backlog of 5 lets connects
        // succeed without any accept call.
        val open = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        // A socket is bound and closed at once to learn a port with no listener, so a ping to it
        // is expected to fail.
        val closedPort = ServerSocket(0, 5, InetAddress.getLoopbackAddress()).run { close(); localPort }
        // use closes the listening socket only after Alpha's ping has been answered.
        open.use {
            start("a.txt" to listOf(link("Alpha", open.localPort), link("Beta", closedPort)))
            rule.onAllNodesWithContentDescription("Ping")[0].performClick()
            // Waits up to 5000 ms for any text holding " ms", which marks a latency result.
            rule.waitUntil(5000) { rule.onAllNodesWithText(" ms", substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Active").assertExists()
        }
        // Ping buttons follow row order, so index 1 pings Beta.
        rule.onAllNodesWithContentDescription("Ping")[1].performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("Ping failed").fetchSemanticsNodes().isNotEmpty() }
        // After its failed ping, Beta's name is expected in two nodes, as after a row tap.
        rule.onAllNodesWithText("Beta").assertCountEquals(2)
    }

    @Test
    fun renameFromEditButtonAndLongPressRewritesFile() {
        // The "junk" line is there to check that saving writes back only the parsed links.
        val file = start("a.txt" to listOf(link("Alpha"), "junk"))[0]
        rule.onNodeWithContentDescription("Edit").performClick()
        // The editor field is the node that accepts text input and holds the current name.
        rule.onNode(hasSetTextAction() and hasText("Alpha")).performTextReplacement("New One")
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("New One").assertExists()
        // The space is written as %20 in the fragment, the part before '#' is kept, and the junk
        // line is gone, leaving one line ending in "\n".
        assertEquals("vless://id-Alpha@127.0.0.1:443?type=tcp#New%20One\n", file.readText())
        // A long press on the row opens the same editor as the Edit button.
        rule.onNodeWithText("New One").performTouchInput { longClick() }
        rule.onNode(hasSetTextAction() and hasText("New One")).performTextReplacement("Other")
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("Other").assertExists()
        assertEquals("vless://id-Alpha@127.0.0.1:443?type=tcp#Other\n", file.readText())
    }

    @Test
    fun copyPutsLinkOnClipboardAndShowsToast() {
        start("a.txt" to listOf(link("Alpha")))
        // Stopping automatic clock advance means one advanceTimeByFrame renders the toast and the
        // check runs before any more time passes.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithContentDescription("Copy").performClick()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Link copied").assertExists()
        // Reads the real system clipboard through AWT as a plain string, so this test needs a
        // non-headless environment.
        assertEquals(link("Alpha"), Toolkit.getDefaultToolkit().systemClipboard.getData(DataFlavor.stringFlavor))
    }

    @Test
    fun selectionModeChecksAndUnchecksRows() {
        start("a.txt" to listOf(link("Alpha")))
        // No checkboxes exist until selection mode is on.
        rule.onAllNodes(isToggleable()).assertCountEquals(0)
        rule.onNodeWithText("Select").performClick()
        rule.onNodeWithText("Alpha").performClick()
        // In selection mode a row tap toggles its checkbox instead of choosing the server.
        rule.onNode(isToggleable()).assertIsOn()
        rule.onNodeWithText("Alpha").performClick()
        rule.onNode(isToggleable()).assertIsOff()
    }

    @Test
    fun searchKeepsMatchingRowsWithMatchInBold() {
        start("a.txt" to listOf(link("Alpha"), link("Beta")))
        // Typing "LP" still matches "Alpha", so matching ignores case.
        rule.onNode(hasSetTextAction()).performTextInput("LP")
        rule.onNodeWithText("Beta").assertDoesNotExist()
        // The row text is read as an AnnotatedString so its style spans can be checked.
        val name = rule.onNodeWithText("Alpha").fetchSemanticsNode().config[SemanticsProperties.Text][0]
        // In "Alpha" the match covers indexes 1 and 2 ("lp"), so the bold span is expected to run
        // from 1 to 3, end exclusive.
        assertEquals(listOf(1 to 3), name.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { it.start to it.end })
    }
}
