/*
 * Shows a fixed list of style category items given at construction, with the item count following
 * that list. Holder creation is handed to a ViewFactory, and binding and unbinding to an
 * ItemBinder that also receives the position.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.PhotoItemHolder
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import javax.inject.Inject

class StyleCategoryAdapter2 @Inject constructor(
    private val items: List<StyleCategoryItem>,
    private val viewHolderFactory: ViewFactory<PhotoItemHolder>,
    private val viewBinder: ItemBinder<StyleCategoryItem, PhotoItemHolder>,
) : RecyclerView.Adapter<PhotoItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemHolder {
        return viewHolderFactory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: PhotoItemHolder, position: Int) {
        viewBinder.bindItem(holder, items[position], position)
    }

    /**
     * Unbinding when a holder is recycled lets the binder release what it attached before the
     * holder shows another item.
     */
    override fun onViewRecycled(holder: PhotoItemHolder) {
        viewBinder.unbindHolder(holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
