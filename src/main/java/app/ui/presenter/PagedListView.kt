/*
 * Paged list contract: an adapter, empty and error states, and a retry listener.
 */
package app.ui.presenter

import androidx.recyclerview.widget.RecyclerView

interface PagedListView {
    fun setAdapter(adapter: RecyclerView.Adapter<*>)
    fun showEmpty()
    fun hideEmpty()
    fun setOnRetryListener(listener: () -> Unit)
    fun showError()
    fun hideError()
}
