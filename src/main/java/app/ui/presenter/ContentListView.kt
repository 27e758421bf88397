/*
 * Content list contract: an adapter, a flag for whether contents exist, a refresh listener, the
 * loading state and a title.
 */
package app.ui.presenter

import androidx.recyclerview.widget.RecyclerView

interface ContentListView {
    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)
    fun hasContents(hasContents: Boolean)
    fun setOnRefreshListener(listener: () -> Unit)
    fun showLoading()
    fun hideLoading()
    fun setTitle(title: String)
}
