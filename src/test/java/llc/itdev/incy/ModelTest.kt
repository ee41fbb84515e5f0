/*
 * Unit tests without any UI: they parse and rename VLESS links, check the text Subscription
 * prints, and confirm that ActionHandler settings are read back from a preferences node by a
 * second handler.
 */
package llc.itdev.incy

import java.util.prefs.Preferences
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.presentation.handler.ActionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelTest {
    @Test
    fun linkGivesIdKeyNameAndRenameKeepsId() {
        // Leading and trailing spaces are trimmed, since link() returns the text without them;
        // id() is everything before '#', key() is host:port, and name() is the fragment with its
        // percent-encoding decoded.
        val config = VLESSConfig.parse(" vless://u-1@example.org:443?security=tls#My%20Server ")!!
        assertEquals("vless://u-1@example.org:443?security=tls#My%20Server", config.link())
        assertEquals("vless://u-1@example.org:443?security=tls", config.id())
        assertEquals("example.org:443", config.key())
        assertEquals("My Server", config.name())
        // Renaming keeps the id and re-encodes the name: space becomes %20 and & becomes %26.
        val renamed = config.renamed("Home & Co")
        assertEquals(config.id(), renamed.id())
        assertEquals("vless://u-1@example.org:443?security=tls#Home%20%26%20Co", renamed.link())
        assertEquals("Home & Co", renamed.name())
        // A link with no fragment falls back to its host:port as its name.
        assertEquals("example.org:443", VLESSConfig.parse("vless://u@example.org:443")!!.name())
    }

    @Test
    fun lineThatIsNoVlessLinkGivesNull() {
        // The cases are empty text, no scheme, another scheme, no user part before '@', and no
        // port.
        for (line in listOf("", "not a link", "vmess://u@example.org:443", "vless://example.org:443", "vless://u@example.org"))
            // The line is passed as the message, so a failure names the input that parsed.
            assertNull(line, VLESSConfig.parse(line))
    }

    @Test
    fun subscriptionPrintsEveryField() {
        // Arguments are positional, with customName set to null, so the expected text checks each
        // field's label and its order.
        val s = Subscription("i", "n", null, "p", "r", "u", "h", 1, 2, 3, 4, "s", "w", "a", "an", 5, 6, 7, 8, 9, 10, 11, 12, "f", 13)
        assertEquals(
            "Subscriptions(id=i, name=n, customName=null, profileName=p, routingProfileName=r, url=u, hwid=h, isEnabled=1, " +
                "lastUpdated=2, updateInterval=3, serversCount=4, supportURL=s, webPageURL=w, announceURL=a, announce=an, " +
                "userInfoUpload=5, userInfoDownload=6, userInfoTotal=7, userInfoExpire=8, createdAt=9, orderIndex=10, " +
                "showOnHome=11, importedViaCrypt1=12, fallbackHostsCsv=f, hideUrl=13)",
            s.toString(),
        )
    }

    @Test
    fun settingsAreReadBackByANewHandler() {
        val node = Preferences.userRoot().node("llc/itdev/incy-test-model")
        try {
            // The first handler writes, and a second one built on the same node must read the
            // values back, which shows they were stored and not only kept in memory.
            ActionHandler(node).apply { setKillSwitch(true); setServerName("Home") }
            val again = ActionHandler(node)
            assertTrue(again.killSwitch.value)
            assertEquals("Home", again.serverName.value)
        } finally {
            // finally removes the node even when an assertion fails.
            node.removeNode()
        }
    }
}
