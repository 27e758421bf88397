/*
 * Shows RepairKarteList entries as rows through ListItemBinding2 and forwards each row tap, with
 * the row's view and position, to an optional ItemClickListener. The adapter keeps no other state.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListItemBinding2
import app.ext.onClick
import app.ui.holder.RepairKarteStatusHolder
import app.ui.listener.ItemClickListener
import jp.co.alvador.snowpeak.model.api.RepairKarteList

class RepairKarteAdapter : BaseItemAdapter<RepairKarteList, RepairKarteStatusHolder>() {

    companion object {
        private fun handleItemClick(adapter: RepairKarteAdapter, position: Int, view: View) {
            adapter.clickListener?.onItemClick(view, position)
        }
    }

    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairKarteStatusHolder {
        val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepairKarteStatusHolder(binding)
    }

    override fun onBindViewHolder(holder: RepairKarteStatusHolder, position: Int) {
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
