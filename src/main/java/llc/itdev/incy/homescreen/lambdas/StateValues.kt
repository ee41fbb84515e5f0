package llc.itdev.incy.homescreen.lambdas

import androidx.compose.runtime.State
import llc.itdev.incy.domain.model.VLESSConfig

// Each gives its State's value, read where it is called.
fun selectedConfigOf(state: State<VLESSConfig?>): VLESSConfig? = state.value
fun selectedConfigIdsOf(state: State<Set<String>>): Set<String> = state.value
fun pingResultsOf(state: State<Set<String>>): Set<String> = state.value
fun searchQueryOf(state: State<String>): String = state.value
