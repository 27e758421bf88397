/*
 * Lists the sub-categories of one ProductCategory with a name and thumbnail, and maps a tap back
 * to its index for CategoryClickListener. The click handler finds the index through the attached
 * RecyclerView rather than through a holder. That is why the adapter stores the view in
 * onAttachedToRecyclerView and clears it in onDetachedFromRecyclerView.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NameImageBinding
import app.ui.holder.NameThumbnailHolder
import app.util.load
import app.util.onViewClick
import jp.co.alvador.snowpeak.model.ui.ProductCategory

class CategoryAdapter(
    private val context: Context,
    private val onItemClickListener: CategoryClickListener,
    private val productCategory: ProductCategory
) : RecyclerView.Adapter<NameThumbnailHolder>() {

    interface CategoryClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * This is null before attachment and after detachment, and a click in that state does nothing
     * because the run block is skipped.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameThumbnailHolder {
        val binding = NameImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.onViewClick {
            recyclerView?.run {
                val position = getChildAdapterPosition(it)
                // NO_POSITION is returned when the clicked view is no longer tied to an adapter
                // item, for example while it animates out after a removal, so such clicks are
                // dropped.
                if (position == RecyclerView.NO_POSITION) return@run
                onItemClickListener.onItemClick(position)
            }
        }
        return NameThumbnailHolder(binding)
    }

    override fun getItemCount(): Int {
        return productCategory.subCategories.size
    }

    override fun onBindViewHolder(holder: NameThumbnailHolder, position: Int) {
        val item = productCategory.subCategories[position]
        holder.nameView.text = item.name
        holder.thumbnailView.load(item.image)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
