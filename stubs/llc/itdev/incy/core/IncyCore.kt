// A stand-in for the program's native VPN core library, which can't be had here: it only answers
// with its own version texts.
package llc.itdev.incy.core

object IncyCore {
    fun getXrayVersion(): String = "stand-in 0.0.0"
    fun getVersion(): String = "stand-in core 0.0.0"
}
