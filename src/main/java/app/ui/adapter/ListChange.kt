/*
 * Describes one edit for DiffListAdapter to apply: replace or append one item, remove one, insert
 * a run at a position, or replace the whole list.
 */
package app.ui.adapter

/**
 * Represents change type of the list.
 *
 */
sealed class ListChange<out T> {
    data class ItemChanged<out T>(
        val item: T,
        val position: Int,
    ) : ListChange<T>()

    data class ItemRemoved<out T>(
        val position: Int
    ): ListChange<T>()

    data class ItemRangeInserted<out T>(
        val items: List<T>,
        val position: Int
    ): ListChange<T>()

    data class Changed<out T>(
        val items: List<T>
    ): ListChange<T>()
}
