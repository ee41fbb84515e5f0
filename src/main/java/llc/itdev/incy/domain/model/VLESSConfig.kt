package llc.itdev.incy.domain.model

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * One server config, made from a vless://USER@HOST:PORT?PARAMS#NAME link.
 */
data class VLESSConfig(private val link: String) {
    fun link(): String = link

    // The link without its #NAME part, so it stays the same when the config is renamed.
    fun id(): String = link.substringBefore('#')

    // HOST:PORT, the address that a ping reaches.
    fun key(): String = id().substringAfter('@').substringBefore('?').substringBefore('/')

    // The decoded #NAME part, or key() where the link has none.
    fun name(): String = link.substringAfter('#', "").ifEmpty { null }?.let { URLDecoder.decode(it, Charsets.UTF_8) } ?: key()

    fun renamed(name: String): VLESSConfig = VLESSConfig(id() + "#" + URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20"))

    companion object {
        private val LINK = Regex("""vless://[^@\s/?#]+@(\[[0-9a-fA-F:]+]|[^@\s/?#:\[\]]+):\d{1,5}([/?][^#\s]*)?(#.*)?""")

        // Null for a line that is not a vless link.
        fun parse(link: String): VLESSConfig? = link.trim().takeIf { LINK.matches(it) }?.let(::VLESSConfig)
    }
}
