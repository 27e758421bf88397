/*
 * Base for RecyclerView adapters that keep their rows in one private mutable list; subclasses read
 * it through items or getItem, and only replaceItems notifies the view of changes.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val itemList = mutableListOf<T>()

    /**
     * A read-only view of the same backing list, so it reflects later additions and clears.
     */
    protected val items: List<T> get() = itemList

    val isEmpty get() = itemCount == 0

    override fun getItemCount() = itemList.size

    fun addItem(item: T) = itemList.add(item)

    fun addItems(items: Collection<T>) = itemList.addAll(items)

    fun clearItems() = itemList.clear()

    fun getItem(position: Int) = itemList.get(position)

    fun replaceItems(items: List<T>) {
        clearItems()
        addItems(items)

        notifyDataSetChanged()
    }
}
