// Stand-in for androidx.recyclerview:recyclerview-selection, which is not served here: the types that the
// product-selection helpers (productselection/*) and StyleVariationAdapter name, with only the members they call.
package androidx.recyclerview.selection

import android.view.MotionEvent

/** The keys selected at one time. */
open class Selection<K : Any> : Iterable<K> {
    /**
     * Nothing here adds keys; the library's tracker selects and deselects keys and also keeps a
     * provisional selection, which this stub lacks.
     */
    protected val keys: MutableSet<K> = LinkedHashSet()

    val isEmpty: Boolean get() = keys.isEmpty()

    fun size(): Int = keys.size

    operator fun contains(key: K?): Boolean = key != null && key in keys

    override fun iterator(): Iterator<K> = keys.iterator()
}

/** Maps selection keys to adapter positions and back. */
abstract class ItemKeyProvider<K : Any>(private val scope: Int) {
    abstract fun getKey(position: Int): K?

    abstract fun getPosition(key: K): Int

    fun hasAccess(scope: Int): Boolean = scope == this.scope
}

/** Finds the item under a touch event. */
abstract class ItemDetailsLookup<K : Any> {
    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K : Any> {
        abstract fun getPosition(): Int

        abstract fun getSelectionKey(): K?
    }
}

/** Holds the selection of a list; the predicate decides which keys may change state. */
abstract class SelectionTracker<K : Any> {
    abstract val selection: Selection<K>

    open fun isSelected(key: K?): Boolean = selection.contains(key)

    abstract class SelectionPredicate<K : Any> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean

        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean

        abstract fun canSelectMultiple(): Boolean
    }
}
