/*
 * Lists point gift history entries in rows inflated from SummaryItemBinding2 and filled by
 * PointGiftHistoryViewHolder; a tap reports the row's view and position to an optional
 * ItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SummaryItemBinding2
import app.ui.holder.PointGiftHistoryViewHolder
import app.ui.listener.ItemClickListener
import app.ui.view.setClickAction
import jp.co.alvador.snowpeak.model.api.PointGiftHistory

class PointGiftHistoryAdapter : BaseItemAdapter<PointGiftHistory, PointGiftHistoryViewHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: PointGiftHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The click action is set on every bind, replacing the one from the holder's previous
        // item, and the position captured here is what the listener receives.
        holder.itemView.setClickAction { view ->
            onItemClicked(position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointGiftHistoryViewHolder {
        return PointGiftHistoryViewHolder(
            SummaryItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        )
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
        // Without a listener the tap is ignored.
        clickListener?.onItemClick(view, position)
    }
}
