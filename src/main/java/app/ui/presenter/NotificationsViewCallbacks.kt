/*
 * Declares the inbox view: the list, a message dialog, the refresh spinner and its listener, and
 * the content and empty states.
 */
package app.ui.presenter

import androidx.recyclerview.widget.RecyclerView

/**
 * The notification inbox as its presenter drives it.
 */
interface NotificationsViewCallbacks {
    fun showList(adapter: RecyclerView.Adapter<*>)

    fun showMessageDialog()

    fun hideRefresh()

    fun setOnRefreshListener(listener: () -> Unit)

    fun showContent()

    fun showEmptyState()
}
