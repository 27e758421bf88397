/*
 * Renders PopularCategoryItem rows by handing holder creation to an injected ViewFactory and the
 * filling and clearing of holders to an injected ItemBinder, so the adapter itself only keeps the
 * current list.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PopularCategoryViewHolder
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import javax.inject.Inject

class PopularCategoryAdapter @Inject constructor(
    private val viewHolderFactory: ViewFactory<PopularCategoryViewHolder>,
    private val viewBinder: ItemBinder<PopularCategoryItem, PopularCategoryViewHolder>
) : RecyclerView.Adapter<PopularCategoryViewHolder>() {

    private var items: List<PopularCategoryItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCategoryViewHolder {
        return viewHolderFactory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: PopularCategoryViewHolder, position: Int) {
        viewBinder.bindItem(holder, items[position], position)
    }

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: PopularCategoryViewHolder) {
        // Pairs with bindItem: each holder that leaves the screen is passed to unbindHolder before
        // it is reused for another position.
        viewBinder.unbindHolder(holder)
    }

    fun submitItems(items:List<PopularCategoryItem>){
        this.items = items
        // The whole list is swapped and every row is rebound, since no diff is computed.
        this.notifyDataSetChanged()
    }
}
