/*
 * Keeps uncommitted focus states per FocusModifierNode, queued callbacks and a pending flag.
 * commit drops the recorded states, then runs and clears the callbacks; reset calls resetFocus on
 * every recorded node and discards everything without running callbacks. While
 * FocusFlags.isTrackFocusEnabled is on, setFocusState ignores writes and getFocusState throws.
 */
package app.focus

import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusFlags
import androidx.compose.ui.focus.FocusModifierNode

internal class FocusTransactionManager {
    private var pending = false
    val isPending
        get() = pending

    private val states = mutableScatterMapOf<FocusModifierNode, FocusState>()
    private val callbacks = mutableVectorOf<() -> Unit>()

    // Counts how often a node's uncommitted state was changed to a different value.
    var changeCount = 0
        private set

    private fun markPending() {
        pending = true
    }

    private fun commit() {
        states.clear()
        pending = false
        callbacks.forEach { it.invoke() }
        callbacks.clear()
    }

    private fun reset() {
        states.forEachKey { it.resetFocus() }
        states.clear()
        pending = false
        callbacks.clear()
    }

    fun getFocusState(node: FocusModifierNode): FocusState? {
        if (FocusFlags.isTrackFocusEnabled) {
            error("uncommittedFocusState must not be accessed when isTrackFocusEnabled is on")
        } else {
            return states[node]
        }
    }

    fun setFocusState(node: FocusModifierNode, value: FocusState?) {
        if (FocusFlags.isTrackFocusEnabled) {
            return
        }

        // A node with no recorded state compares as Inactive: setting an untouched node to
        // Inactive leaves changeCount at 0, setting it to Active raises it to 1.
        val oldState = states[node] ?: FocusState.Inactive
        if (oldState != value) {
            changeCount++
        }
        // Because the count is updated first, a null value still increments changeCount before
        // checkNotNull throws IllegalStateException.
        states[node] = checkNotNull(value) { "requires a non-null focus state" }
    }
}
