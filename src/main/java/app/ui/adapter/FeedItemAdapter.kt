/*
 * Shows a list of RepairInfoDetailFragment5 rows, where Title rows become text holders and Content
 * rows become checkable holders that report clicks. getItemViewType maps each row to 0 or 1,
 * onCreateViewHolder builds the holder for that number, and onBindViewHolder fills it from the
 * same row that getItem returns. Only Content rows get a click listener, and it passes the row to
 * itemClickListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxItemBinding
import app.binding.ItemTextBinding
import app.extension.setOnClick
import app.ui.holder.CheckableItemHolder
import app.ui.holder.ItemTextHolder
import jp.co.alvador.snowpeak.ui.fragment.RepairInfoDetailFragment5

class FeedItemAdapter(
    context: Context,
    private val itemClickListener: (RepairInfoDetailFragment5.RowItem.Content) -> Unit,
) :
    BaseItemAdapter<RepairInfoDetailFragment5.RowItem, RecyclerView.ViewHolder>() {

    companion object {
        const val SPAN_COUNT = 8
    }

    private val inflater = LayoutInflater.from(context)

    /**
     * Any view type other than 0 builds a checkable holder, so type 1 lands in the else branch.
     * Each binding is inflated with attachToParent false because the RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> ItemTextHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> CheckableItemHolder(
            CheckBoxItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder casts hold only while getItemViewType maps Title to 0 and Content to
        // 1. Changing one mapping without the other throws ClassCastException.
        when (item) {
            is RepairInfoDetailFragment5.RowItem.Title ->
                (holder as ItemTextHolder)
                    .bind(item)

            is RepairInfoDetailFragment5.RowItem.Content -> {
                (holder as CheckableItemHolder)
                    .bind(item)
                // The listener is set again on every bind, so a recycled holder drops the row it
                // showed before and a click reports the row bound last.
                holder.itemView.setOnClick {
                    itemClickListener(item)
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RepairInfoDetailFragment5.RowItem.Title -> 0
            is RepairInfoDetailFragment5.RowItem.Content -> 1
        }
    }
}
