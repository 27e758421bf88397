/*
 * Shows one search history entry and passes taps back to the caller. Tapping the row hands the
 * entry to selectListener, and the delete button hands it to deleteListener.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.setOnClick
import jp.co.alvador.snowpeak.R

class SearchHistoryViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * Both views are looked up with findViewById on every access rather than cached.
     */
    private val deleteButton: ImageButton
        get() = itemView.findViewById(R.id.item_search)

    private val historyTextView: TextView
        get() = itemView.findViewById(R.id.search_history_item_text)

    /**
     * Listeners are replaced on each bind, so a recycled row reports only its current entry.
     */
    fun bind(history: String, selectListener: (String) -> Unit, deleteListener: (String) -> Unit) {
        historyTextView.text = history

        itemView.setOnClick {
            selectListener(history)
        }

        deleteButton.setOnClick {
            deleteListener(history)
        }
    }

    companion object {
        const val SPACING = 8

        val layoutId get() = R.layout.item_search_product
    }
}
