/*
 * Shows RepairInfoDetail rows through RowRadioBinding and forwards each row tap, with the row's
 * view and position, to an optional ItemClickListener. The adapter itself keeps no selection
 * state.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RowRadioBinding
import app.ext.onClick
import app.ui.holder.RepairDetailHolder
import app.ui.listener.ItemClickListener
import jp.co.alvador.snowpeak.model.RepairInfoDetail

class RepairInfoDetailAdapter : BaseItemAdapter<RepairInfoDetail, RepairDetailHolder>() {

    companion object {
        private fun handleItemClick(adapter: RepairInfoDetailAdapter, position: Int, view: View) {
            adapter.clickListener?.onItemClick(view, position)
        }
    }

    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairDetailHolder {
        val binding = RowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepairDetailHolder(binding)
    }

    override fun onBindViewHolder(holder: RepairDetailHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The position is the one passed at bind time, and each rebind sets a new click listener;
        // with no clickListener set, the tap is dropped.
        holder.itemView.onClick { handleItemClick(this, position, it) }
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }

}
