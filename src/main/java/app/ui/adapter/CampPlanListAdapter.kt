/*
 * Shows a spacer row followed by one radio-style row per camp field plan, and passes taps back to
 * the caller. setPlans builds the list with a leading spacer, selectPlan rebuilds it marking the
 * plan whose id matches, and clearPlans empties it; each hands the new list to submitList so
 * DiffUtil works out the row changes. A tap does not change the selection by itself: it only calls
 * the listener, and the row shows as selected once the caller passes that plan back to selectPlan.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTextPairBinding
import app.binding.RadioOptionBinding
import app.ui.extension.setClickListener
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.CampFieldPlan
import java.util.UUID

class CampPlanListAdapter(
    private val onPlanSelectedListener: (CampFieldPlan) -> Unit
) :
    ListAdapter<CampPlanListAdapter.Item, CampPlanListAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<Item>() {
            /**
             * Plan is a data class, so this compares both the plan and isSelected; SpacerItem is a
             * single object and equals only itself.
             */
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }

            /**
             * Matching by id lets a plan whose isSelected flipped count as the same row with new
             * contents, so it is rebound in place rather than removed and inserted.
             */
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.id == newItem.id
            }
        }
    ) {
    // View type 0 selects the HeaderItem holder and 1 the PlanItem holder. SpacerItem is an
    // object, so its random id is made once and stays the same across submissions; a Plan takes
    // its id from the plan, so two plans with equal ids count as one row.
    sealed class Item(val id: String, val viewType: Int) {
        object SpacerItem: Item(UUID.randomUUID().toString(), 0)
        data class Plan(val plan: CampFieldPlan, val isSelected: Boolean = false): Item(plan.id.toString(), 1)
    }

    // The last list handed to submitList; selectPlan maps it. Count, view types and rows are read
    // from currentList, which changes only as the differ announces the change.
    private var items: List<Item> = emptyList()

    fun setPlans(plans: List<CampFieldPlan>) {
        items = mutableListOf<Item>(Item.SpacerItem).apply {
            addAll(plans.map {
                Item.Plan(it)
            })
        }
        submitList(items)
    }

    fun clearPlans() {
        items = emptyList<Item>()
        submitList(items)
    }

    // Maps the last submitted list, so calling this before setPlans maps an empty list and shows
    // nothing. If no plan matches the id, every plan ends up unselected.
    fun selectPlan(selectedPlan: CampFieldPlan) {
        items = items.map {
            when (it) {
                is Item.Plan -> {
                    // Example: [Spacer, A, B] with B selected becomes [Spacer, A(false), B(true)],
                    // so only one plan row is marked at a time.
                    it.copy(isSelected = it.plan.id == selectedPlan.id)
                }

                else -> {
                    it
                }
            }
        }

        submitList(items)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 or 1 throws an Error.
        return when (viewType) {
            0 -> ViewHolder.HeaderItem(ItemTextPairBinding.inflate(inflater, parent, false))
            1 -> ViewHolder.PlanItem(RadioOptionBinding.inflate(inflater, parent, false))
            else -> throw Error("定義されていないviewTypeです: $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.HeaderItem -> {}
            is ViewHolder.PlanItem -> {
                // The cast holds because PlanItem holders are made only for view type 1, which
                // only Item.Plan carries.
                val item = getItem(position) as Item.Plan
                holder.binding.radioButton.isChecked = item.isSelected
                holder.binding.textView.text = item.plan.name

                // The listener captures the item bound here; a rebind after a change replaces it
                // with the newer item.
                holder.binding.root.setClickListener {
                    onPlanSelectedListener(item.plan)
                }

                holder.binding.root.setBackgroundResource(
                    if (item.isSelected) R.drawable.rectangle_white_with_red
                    else R.drawable.rectangle_white_with_gray
                )
            }
        }
    }

    sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        data class HeaderItem(val binding: ItemTextPairBinding) : ViewHolder(binding.root)
        data class PlanItem(val binding: RadioOptionBinding) : ViewHolder(binding.root)
    }
}
