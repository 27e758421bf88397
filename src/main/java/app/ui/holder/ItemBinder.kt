/*
 * A generic contract for binding an item at a given position to a view.
 */
package app.ui.holder

interface ItemBinder<V, TItem> {
    fun bind(view: V, item: TItem, position: Int)
}
