package app.ui.presenter

import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.model.ui.StyleCategory

/**
 * A style category's picture list: its title, adapter and retry, and which of loading, content and error shows.
 */
interface StyleCategoryView {
    fun showLoading(hasContents: Boolean)
    fun showContent()

    fun showError()

    fun setTitle(title: String)

    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun setOnRetryListener(listener: () -> Unit)
}
