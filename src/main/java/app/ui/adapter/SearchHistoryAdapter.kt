/*
 * Lists past search strings. Each row gets its string plus two callbacks, one to select the entry
 * and one to delete it, and SearchHistoryViewHolder.bind wires them to the row's views.
 */
package app.ui.adapter

import android.view.ViewGroup
import app.ui.holder.SearchHistoryViewHolder
import app.ui.view.inflateView

class SearchHistoryAdapter(
    private val itemSelectClickListener: ((String) -> Unit),
    private val itemDeleteClickListener: ((String) -> Unit)
) : BaseItemAdapter<String, SearchHistoryViewHolder>() {
    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.bind(getItem(position), itemSelectClickListener, itemDeleteClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        return SearchHistoryViewHolder(parent.inflateView(SearchHistoryViewHolder.layoutId, false))
    }
}
