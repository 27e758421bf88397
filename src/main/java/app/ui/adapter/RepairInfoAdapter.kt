/*
 * Lists repair accessories with a check box per row and records checked rows as a set of adapter
 * positions. A row tap goes to the OnItemClickListener together with a callback. Only when the
 * listener runs that callback does the check box flip and checkedPositions change, so the listener
 * decides whether a tap may check a row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.binding.CheckBoxItemBinding
import app.ext.onClick
import app.ui.holder.RepairAccessoryHolder
import jp.co.alvador.snowpeak.model.RepairInfoDetailAccessory

class RepairInfoAdapter : BaseItemAdapter<RepairInfoDetailAccessory, RepairAccessoryHolder>() {

    companion object {
        private fun handleItemClick(
            adapter: RepairInfoAdapter,
            position: Int,
            holder: RepairAccessoryHolder,
            view: View
        ) {
            // With no listener set, taps do nothing and the check box never toggles.
            adapter.listener?.onItemClick(view, position) { toggleCheck(holder, adapter, position) }
        }

        // Flips the check box and keeps the set of checked positions in sync with it.
        private fun toggleCheck(holder: RepairAccessoryHolder, adapter: RepairInfoAdapter, position: Int) {
            holder.binding.listCheck.apply {
                toggle()
                if (isChecked) {
                    adapter.checkedPositions += position
                } else {
                    adapter.checkedPositions -= position
                }
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, callback: () -> Unit)
    }

    private var listener: OnItemClickListener? = null
    /**
     * Holds positions, not items; adding a position twice keeps one entry, and removing an absent
     * one changes nothing.
     */
    val checkedPositions = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairAccessoryHolder {
        val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepairAccessoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RepairAccessoryHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The position is captured at bind time, so the toggle records the index this row had when
        // it was last bound.
        holder.itemView.onClick { handleItemClick(this, position, holder, it) }
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}

/** The row's check box, as the toggle names it. */
private val CheckBoxItemBinding.listCheck: CheckBox get() = checkBox
