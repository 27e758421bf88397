/*
 * Fans snapshot events out to each observer in applyObservers. For a new snapshot, it merges the
 * read and write callbacks that those observers supply with the caller's callbacks into a single
 * pair. It also records which observer supplied which pair, and that map is later passed back
 * through notifyNestedObservers.
 */
package app.snapshot.observer

import C0.o_2
import Y.f0_2
import androidx.compose.runtime.snapshots.g_2
import v0.f_2

var applyObservers: f_2<SnapshotObserver>? = null
    private set

fun f_2<SnapshotObserver>.notifyNestedObservers(
    parent: g_2,
    result: g_2,
    observerMap: Map<SnapshotObserver, ObserverPair>?
) {
    forEach {
        val observers = observerMap?.get(it)
        it.onNestedApplied(result, parent, observers)
    }
}

fun notifyChanges(snapshot: g_2, changes: f0_2<o_2>?) {
    // Returns before converting changes when no observers are registered.
    if (applyObservers.isNullOrEmpty()) return
    val changedObjects = changes?.let { u0.f_2.a(it) } ?: setOf()

    applyObservers?.forEach {
        it.onChanged(snapshot, changedObjects)
    }
}

fun notifyApplied(snapshot: g_2) {
    applyObservers?.forEach {
        it.onDisposed(snapshot)
    }
}

fun f_2<SnapshotObserver>.createObservers(
    parent: g_2,
    readonly: Boolean,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
): Pair<ObserverPair, Map<SnapshotObserver, ObserverPair>?> {
    var readObs: ((Any) -> Unit)? = readObserver
    var writeObs: ((Any) -> Unit)? = writeObserver
    var observerMap: MutableMap<SnapshotObserver, ObserverPair>? = null

    // Each non-null pair wraps the callbacks collected so far, so the newest runs first. For a
    // caller callback R and pairs from A then B, a read runs b, then a, then R. The map stays null
    // if no observer returns a pair.
    forEach {
        it.createObservers(parent, readonly)
            ?.also { observers ->
                readObs = chainObservers(observers.readObserver, readObs)
                writeObs = chainObservers(observers.writeObserver, writeObs)

                if (observerMap == null) {
                    observerMap = mutableMapOf()
                }
                observerMap?.put(it, observers)
            }
    }
    return ObserverPair(readObs, writeObs) to observerMap
}

// Combines two optional observers into one that calls both.
private fun chainObservers(x: ((Any) -> Unit)?, y: ((Any) -> Unit)?) =
    if (x != null && y != null) {
        { any: Any ->
            x(any)
            y(any)
        }
    } else x ?: y
