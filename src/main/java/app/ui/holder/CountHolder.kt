/*
 * Shows a count in a home feed row by formatting it into the count string resource; the companion
 * exposes the row's layout id for whoever inflates it.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R

class CountHolder(private val containerView: View): RecyclerView.ViewHolder(containerView) {
    companion object {
        val layoutId: Int
            get() = R.layout.item_home_feed_count
    }

    private val countView: TextView
        get() {
            return itemView.findViewById(R.id.count_text)
        }

    fun bindCount(count: Int) {
        // The text view is looked up by id on each access of countView, and the count is passed as
        // the format argument of R.string.count.
        countView.text = itemView.resources.getString(R.string.count, count)
    }
}
