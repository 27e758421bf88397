package app.snapshot.observer

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Receives snapshot events and may supply read and write observers for new snapshots.
 */
interface SnapshotObserver {

    /**
     * Return a pair of read and/or write observers to install on a snapshot created from
     * [parent]. If returns `null`, no observer is installed.
     */
    fun createObservers(parent: Snapshot, readonly: Boolean): ObserverPair?

    /**
     * Called when [snapshot] is disposed.
     */
    fun onDisposed(snapshot: Snapshot)

    /**
     * Called with the objects changed by [snapshot].
     */
    fun onChanged(snapshot: Snapshot, changed: Set<Any>)

    /**
     * Called with the resulting [snapshot], its [parent] and the [observers] this observer
     * returned from [createObservers], if any.
     */
    fun onNestedApplied(snapshot: Snapshot, parent: Snapshot, observers: ObserverPair?)
}
