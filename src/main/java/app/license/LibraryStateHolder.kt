package app.license

import s0.m1_2
import s0.p0_2

internal class LibraryStateHolder(
    initialState: State? = null
) {
    private val state: p0_2<State?> = m1_2.f(initialState)
    data class State(val name: String, val content: String)

    /**
     * Returns null after clear() or when built without an initial state.
     */
    fun getState(): State? {
        return state.value
    }

    fun clear() {
        state.value = null
    }

    fun setState(name: String, content: String) {
        state.value = State(name, content)
    }
}
