/*
 * Binds RepairKarteList entries into RepairKarteHolder rows from BaseItemAdapter's list. A tap
 * reads the row's position at that moment and passes it to clickListener. Because the field is
 * read when tapped, the listener can be set or swapped at any time. setItemClickListener and
 * setClickListener are the same setter under two names.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding2
import app.ui.holder.RepairKarteHolder
import jp.co.alvador.snowpeak.model.api.RepairKarteList
import listener.ItemClickListener

/**
 * Rows of the finished repairs (repair history). Each row inflates ListItemBinding2, and row clicks go to the
 * optional click listener with the row's position.
 */
class RepairHistoriesAdapter : BaseItemAdapter<RepairKarteList, RepairKarteHolder>() {

    /**
     * While null, row taps are ignored.
     */
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairKarteHolder {
        val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepairKarteHolder(binding)
    }

    override fun onBindViewHolder(holder: RepairKarteHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener { view ->
            // Read at click time, so a row moved since binding reports where it stands now.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) clickListener?.onItemClick(view, current)
        }
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setItemClickListener(clickListener: ItemClickListener?) = setClickListener(clickListener)
}
