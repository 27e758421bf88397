/*
 * Shows product categories as one flat list in which a header row titled with the category comes
 * before that category's sub-category rows. setCategories builds the rows, and getItemViewType
 * maps each row to a ViewType. onCreateViewHolder turns that type into a TitleViewHolder or a
 * RepairInfoViewHolder, and onBindViewHolder casts the holder back to match. Only sub-category
 * rows respond to taps.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameLabelBinding
import app.binding.ItemImageTextBinding2
import app.ui.holder.RepairInfoViewHolder
import app.ui.holder.TitleViewHolder
import app.ui.listener.ItemClickListener
import app.ui.view.setClickAction
import jp.co.alvador.snowpeak.model.api.ProductCategories
import jp.co.alvador.snowpeak.model.api.ProductSubCategory
import jp.co.alvador.snowpeak.model.api.RepairInfoPost

/**
 * The RepairInfoPost given here is handed to every RepairInfoViewHolder that is created.
 */
class RepairCategoryAdapter(private val repairInfo: RepairInfoPost) : BaseItemAdapter<RepairCategoryAdapter.ListItem, RecyclerView.ViewHolder>() {
    private var clickListener: ItemClickListener? = null

    /**
     * Sealed, so the when blocks over rows below must cover both kinds without an else.
     */
    sealed class ListItem {
        class HeaderRow(val title: String) : ListItem()

        class CategoryRow(val category: ProductSubCategory) : ListItem()
    }

    enum class ViewType(val viewType: Int) {
        SECTION_HEADER(0),
        CATEGORY(1);

        companion object {
            // Unknown view types fall back to CATEGORY
            fun fromViewType(viewType: Int) = values().find { it.viewType == viewType } ?: CATEGORY
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.HeaderRow -> ViewType.SECTION_HEADER.viewType
            is ListItem.CategoryRow -> ViewType.CATEGORY.viewType
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.HeaderRow -> {
                // The cast holds because header rows get the SECTION_HEADER type, which
                // onCreateViewHolder builds as a TitleViewHolder; a mismatch would throw
                // ClassCastException.
                val vh = (holder as TitleViewHolder)
                vh.bind(item.title)
            }
            is ListItem.CategoryRow -> {
                val vh = (holder as RepairInfoViewHolder)
                vh.bind(item.category.name, item.category.code, item.category.imageURL)
                // The position passed on counts header rows too; for example, the first
                // sub-category of the first category is position 1.
                holder.itemView.setClickAction { view ->
                    onItemClicked(position, view)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.fromViewType(viewType)) {
            RepairCategoryAdapter.ViewType.SECTION_HEADER -> {
                TitleViewHolder(
                    FrameLabelBinding
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                )
            }
            RepairCategoryAdapter.ViewType.CATEGORY -> {
                RepairInfoViewHolder(
                    ItemImageTextBinding2
                        .inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                    repairInfo
                )
            }
        }
    }

    /**
     * Outdoor gear categories come before apparel ones. Take one outdoor category Tents with two
     * sub-categories and one apparel category Jackets with one. The rows are header "Outdoor Gear
     * - Tents", two category rows, header "Apparel - Jackets" and one category row, five in all.
     */
    fun setCategories(categories: ProductCategories) {
        val rows = mutableListOf<ListItem>()

        categories.outdoorGear.forEach { category ->
            rows.add(ListItem.HeaderRow("Outdoor Gear - ${category.name}"))
            category.subCategories.forEach { subCategory ->
                rows.add(ListItem.CategoryRow(subCategory))
            }
        }

        categories.apparel.forEach { category ->
            rows.add(ListItem.HeaderRow("Apparel - ${category.name}"))
            category.subCategories.forEach { subCategory ->
                rows.add(ListItem.CategoryRow(subCategory))
            }
        }

        // Rows are appended after any existing items, and unlike replaceItems nothing here calls
        // notifyDataSetChanged.
        addItems(rows)
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
    /**
     * RecyclerViewのCallback
     * @param view View
     * @param position Int
     */
    private fun onItemClicked(position: Int, view: View) {
        clickListener?.onItemClick(view, position)
    }
}
