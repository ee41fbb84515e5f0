/*
 * Keeps the four tunnel switches and the server name in a java.util.prefs node, read once into
 * Compose state at construction. Private MutableStates are exposed only as read-only State, so
 * changes go through the setters. Each setter writes the node, flushes it, updates the state and
 * sets a status line.
 */
package llc.itdev.incy.presentation.handler

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.prefs.Preferences

/**
 * The tunnel settings, kept in a Preferences node and read from it at start. Each setter stores
 * its value and says in statusText what changed.
 */
class ActionHandler(private val prefs: Preferences = Preferences.userRoot().node("llc/itdev/incy")) {
    /**
     * Missing keys read as false, and the server name as empty.
     */
    private val tunnel = mutableStateOf(prefs.getBoolean("tunnelEnabled", false))
    private val start = mutableStateOf(prefs.getBoolean("autoStart", false))
    private val kill = mutableStateOf(prefs.getBoolean("killSwitch", false))
    private val dns = mutableStateOf(prefs.getBoolean("dnsEnabled", false))
    private val server = mutableStateOf(prefs.get("serverName", ""))
    /**
     * Empty until the first setter runs, and never stored.
     */
    private val status = mutableStateOf("")

    val tunnelEnabled: State<Boolean> = tunnel
    val autoStart: State<Boolean> = start
    val killSwitch: State<Boolean> = kill
    val dnsEnabled: State<Boolean> = dns
    val serverName: State<String> = server
    val statusText: State<String> = status

    fun setTunnelEnabled(value: Boolean) = store("tunnelEnabled", "Tunnel", tunnel, value)
    fun setAutoStart(value: Boolean) = store("autoStart", "Auto start", start, value)
    fun setKillSwitch(value: Boolean) = store("killSwitch", "Kill switch", kill, value)
    fun setDnsEnabled(value: Boolean) = store("dnsEnabled", "DNS", dns, value)

    fun setServerName(value: String) {
        prefs.put("serverName", value)
        // flush pushes the change to the backing store now rather than at some later point.
        prefs.flush()
        server.value = value
        status.value = "Server name: $value"
    }

    private fun store(key: String, label: String, state: MutableState<Boolean>, value: Boolean) {
        prefs.putBoolean(key, value)
        prefs.flush()
        state.value = value
        // Example: store with dnsEnabled, DNS and true leaves statusText as DNS: on.
        status.value = "$label: " + if (value) "on" else "off"
    }
}
