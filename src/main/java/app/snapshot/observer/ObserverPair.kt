package app.snapshot.observer

/**
 * A pair of observers that can be added to a snapshot.
 */
class ObserverPair(
    val readObserver: ((Any) -> Unit)? = null,
    val writeObserver: ((Any) -> Unit)? = null
)
