package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Interface to provide custom view binder that will be invoked by [DiffListAdapter.onBindViewHolder]
 *
 * Implementation of this interface should provide custom view binding logic as you desired.
 *
 * @see [DiffListAdapter.onBindViewHolder]
 */
interface ItemBinder<T, VH : RecyclerView.ViewHolder> {

    /**
     * Binds the given item to given holder
     * Invoked by [DiffListAdapter.onBindViewHolder]
     *
     * @param holder the [RecyclerView.ViewHolder] to be displayed
     * @param item the item to bind
     * @param position the item position of the [RecyclerView.Adapter].
     */
    fun bindItem(holder: VH, item: T, position: Int)

    /**
     * Unbinds the holder
     * Invoked by [DiffListAdapter.onViewRecycled]
     *
     * @param holder the [RecyclerView.ViewHolder] to be displayed
     */
    fun unbindHolder(holder: VH)
}
