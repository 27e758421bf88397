/*
 * Shows usage-count choices as radio rows and passes the row a user taps to itemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RadioItemBinding
import app.extension.setOnClick
import app.ui.holder.RepairUsageHolder
import jp.co.alvador.snowpeak.model.RepairInfoDetailUsageCount

class RepairInfoUsageAdapter(
    private val itemClickListener: (RepairInfoDetailUsageCount) -> Unit,
) : BaseItemAdapter<RepairInfoDetailUsageCount, RepairUsageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RepairUsageHolder(
        RadioItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * The click listener is replaced on every bind, so a recycled holder reports the item it was
     * bound to last.
     */
    override fun onBindViewHolder(holder: RepairUsageHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClick {
            itemClickListener(item)
        }
    }
}
