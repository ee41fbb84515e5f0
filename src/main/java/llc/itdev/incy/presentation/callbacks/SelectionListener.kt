package llc.itdev.incy.presentation.callbacks

// Told the id of what was tapped.
fun interface SelectionListener {
    fun select(id: String)
}
