/*
 * Keeps a snapshot list of items and replaces it on each ListChange emitted by a DataSource, then
 * fires the matching RecyclerView notify call. Results are observed on the Android main thread, so
 * items and notifications change on the UI thread. The subscription starts in
 * onAttachedToRecyclerView and ends in onDetachedFromRecyclerView. Holder creation and view types
 * go to ViewFactory, while binding and unbinding go to ItemBinder.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.LinkedList

/**
 * [RecyclerView.Adapter] implementation to handle difference of list elements [T].
 *
 */
open class DiffListAdapter<T, VH : RecyclerView.ViewHolder>(
    private val factory: ViewFactory<VH>,
    private val binder: ItemBinder<T, VH>,
    private val dataSource: DataSource<T>
) : RecyclerView.Adapter<VH>() {
    /**
     * This list is never changed in place: each update builds a new list and assigns it here.
     */
    private var items: List<T> = listOf()
    /**
     * This is set on attach and cleared on detach, and each new attach subscribes again through
     * dataSource.get().
     */
    private var disposable: Disposable? = null

    fun getItem(index: Int) = items[index]

    private fun noOp() {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return factory.createViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: VH) {
        binder.unbindHolder(holder)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int
    ) {
        binder.bindItem(holder, items[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        return factory.resolveViewType(this, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.disposable = dataSource.get()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                noOp()
                when (it) {
                    is ListChange.ItemChanged -> {
                        if (items.isEmpty()) {

                            /**
                             * At least one item must be prepared for modifying next items array.
                             */
                            throw IllegalStateException("Data-set is empty unexpectedly.")
                        }
                        // Inserting at position and then removing the element that slid to
                        // position + 1 replaces that item in place. With [a, b, c] and position 1,
                        // the list goes to [a, x, b, c] and then [a, x, c].
                        val list = LinkedList(items)
                        list.add(it.position, it.item)

                        // When position equals the old size, the new item is last and the size is
                        // exactly position + 1, so nothing is removed and the change acts as an
                        // append. For example, [a, b] at position 2 becomes [a, b, x].
                        if (list.size > it.position + 1) {
                            list.removeAt(it.position + 1)
                        }
                        items = list
                        notifyItemChanged(it.position)
                    }
                    is ListChange.ItemRemoved -> {
                        val current = items.toMutableList()
                        current.removeAt(it.position)
                        items = current
                        notifyItemRemoved(it.position)
                    }
                    is ListChange.ItemRangeInserted -> {
                        val current = items.toMutableList()
                        current.addAll(it.position, it.items)
                        items = current
                        notifyItemRangeInserted(it.position, it.items.size)
                    }
                    is ListChange.Changed -> {
                        // toList copies the emitted list, so later changes to it by the source do
                        // not alter items.
                        items = it.items.toList()
                        notifyDataSetChanged()
                    }
                }
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // finally makes sure super runs even if dispose() throws.
        try {
            disposable?.dispose()
            disposable = null
        } finally {
            super.onDetachedFromRecyclerView(recyclerView)
        }
    }
}
