package app.snapshot.observer

import androidx.compose.runtime.snapshots.g_2

/**
 * Receives snapshot events and may supply read and write observers for new snapshots.
 */
interface SnapshotObserver {

    /**
     * Return a pair of read and/or write observers to install on a snapshot created from
     * [parent]. If returns `null`, no observer is installed.
     */
    fun createObservers(parent: g_2, readonly: Boolean): ObserverPair?

    /**
     * Called when [snapshot] is disposed.
     */
    fun onDisposed(snapshot: g_2)

    /**
     * Called with the objects changed by [snapshot].
     */
    fun onChanged(snapshot: g_2, changed: Set<Any>)

    /**
     * Called with the resulting [snapshot], its [parent] and the [observers] this observer
     * returned from [createObservers], if any.
     */
    fun onNestedApplied(snapshot: g_2, parent: g_2, observers: ObserverPair?)
}
