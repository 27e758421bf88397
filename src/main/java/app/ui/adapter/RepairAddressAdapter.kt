/*
 * Binds saved addresses from BaseItemAdapter's list into RepairCustomerHolder rows. Every holder
 * receives the same RepairInfo model. The click listener is set again on every bind and reads the
 * clickListener field only when tapped. A listener set later with setItemClickListener therefore
 * reaches rows that are already bound.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowRadioBinding
import app.ui.holder.RepairCustomerHolder
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.ui.RepairCustomerAddressAddCount
import listener.ItemClickListener

/**
 * Rows of the customer's saved return addresses. The row whose count equals the model's customerPosition is
 * checked; row clicks go to the optional click listener with the row's position.
 */
class RepairAddressAdapter(context: Context, private val model: RepairInfo) :
    BaseItemAdapter<RepairCustomerAddressAddCount, RepairCustomerHolder>() {

    /**
     * Built once from the constructor's context and used for every row, instead of each parent's
     * context.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * While null, row taps do nothing.
     */
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepairCustomerHolder {
        val binding = RowRadioBinding.inflate(inflater, parent, false)
        return RepairCustomerHolder(binding, model)
    }

    override fun onBindViewHolder(holder: RepairCustomerHolder, position: Int) {
        holder.bindCustomer(getItem(position))
        holder.itemView.setOnClickListener { view ->
            // Read at click time, so a row moved since binding reports where it stands now.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) clickListener?.onItemClick(view, current)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The rows stack vertically; a list given no layout manager gets one here.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Passing null turns off click reporting for every row, including rows already bound.
     */
    fun setItemClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
