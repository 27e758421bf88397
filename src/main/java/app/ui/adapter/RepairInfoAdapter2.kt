/*
 * Lists order history rows and hands the same RepairInfoPost and RepairInfo to every holder it
 * creates. Row taps go to an ItemClickListener, together with the row's position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OrderHistoryItemBinding
import app.ui.holder.OrderHistoryViewHolder2
import app.ui.listener.ItemClickListener
import app.ui.view.ViewExtensions
import jp.co.alvador.snowpeak.model.RepairInfo
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.ui.OrderHistory

class RepairInfoAdapter2(
    private val postModel: RepairInfoPost,
    private val model: RepairInfo
): BaseItemAdapter<OrderHistory, OrderHistoryViewHolder2>() {

    var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder2 {
        val binding = OrderHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHistoryViewHolder2(binding, postModel, model)
    }

    override fun onBindViewHolder(holder: OrderHistoryViewHolder2, position: Int) {
        holder.bind(getItem(position))
        ViewExtensions.setOnClick(holder.itemView) {
            // The position is captured when the row is bound, and the listener is looked up only
            // when the tap happens, so one set after binding still receives it.
            itemClickListener?.onItemClick(it, position)
        }
    }
}
