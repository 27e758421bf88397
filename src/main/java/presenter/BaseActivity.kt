package presenter

import androidx.recyclerview.widget.RecyclerView

/**
 * The style category list as its presenter drives it: the list's adapter and pull-to-refresh, the
 * title, and which of list, placeholder and empty state shows.
 */
interface BaseActivity {
    fun updateContentState(hasContents: Boolean)

    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun setOnRefreshListener(listener: () -> Unit)

    fun showPlaceholder()

    fun showList()

    fun setTitle(title: String)
}
