/*
 * Adapts StyleCategoryView's calls to the list screen's own methods. An implementer writes only
 * the list-side methods, and the defaults route the presenter's calls to them.
 */
package presenter

import androidx.recyclerview.widget.RecyclerView
import app.ui.presenter.StyleCategoryView

/**
 * The style category list as its presenter drives it: the list's adapter and pull-to-refresh, the
 * title, and which of list, placeholder and empty state shows.
 */
interface BaseActivity : StyleCategoryView {
    fun updateContentState(hasContents: Boolean)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun setOnRefreshListener(listener: () -> Unit)

    fun showPlaceholder()

    fun showList()

    override fun setTitle(title: String)

    /** The presenter's names: a retry is a pull to refresh, the error is the placeholder. */
    override fun setOnRetryListener(listener: () -> Unit) = setOnRefreshListener(listener)

    /**
     * The flag passes through unchanged: showLoading(true) becomes updateContentState(true).
     */
    override fun showLoading(hasContents: Boolean) = updateContentState(hasContents)

    override fun showContent() = showList()

    override fun showError() = showPlaceholder()
}
