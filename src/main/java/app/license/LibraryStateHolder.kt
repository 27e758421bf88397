/*
 * Holds one optional name-and-content pair in Compose mutable state: setState replaces it, clear
 * or hide resets it to null, and getState reads it.
 */
package app.license

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class LibraryStateHolder(
    initialState: State? = null
) {
    /**
     * Null means nothing is held; reads of this value during composition are tracked, so readers
     * recompose after each write.
     */
    private val state: MutableState<State?> = mutableStateOf(initialState)
    data class State(val name: String, val content: String)

    fun getState(): State? {
        return state.value
    }

    fun clear() {
        state.value = null
    }

    /**
     * Hides the dialog, as clear() does.
     */
    fun hide() = clear()

    fun setState(name: String, content: String) {
        state.value = State(name, content)
    }
}
