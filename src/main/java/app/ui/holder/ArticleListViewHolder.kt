/*
 * Shows a horizontally scrolling list of articles inside one feed row. bindArticles gives the
 * inner RecyclerView a fresh ArticleListAdapter carrying the row's click listener, plus a layout
 * manager that sizes each card to a share of the list's width.
 */
package app.ui.holder

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ArticleListAdapter
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class ArticleListViewHolder(
    val containerView: View,
    private val onItemClickListener: (HomeFeedItem.Article) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    fun bindArticles(articles: List<HomeFeedItem.Article>) {
        // The layout from getLayoutId must contain article_recycler_view; otherwise the lookup
        // yields null and the next line throws.
        val articleRecyclerView = itemView.findViewById<RecyclerView>(R.id.article_recycler_view)
        articleRecyclerView.adapter = ArticleListAdapter(
            articles,
            onItemClickListener
        )
        articleRecyclerView.layoutManager = FixedWidthLayoutManager(
            0.8f,
            containerView.context
        )
    }

    private class FixedWidthLayoutManager(
        private val widthRatio: Float,
        context: Context
    ) : LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * RecyclerView calls this when it fetches a child for a position, so the width is
         * rewritten each time, and returning true keeps the params. Example: a list 1080 px wide
         * with 40 px padding on each side gives (1080 - 80) × 0.8 = 800 px per card.
         */
        override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams?): Boolean {
            // 親要素幅にwidthRatioを掛けた値を子要素の幅に設定する
            layoutParams?.width = ((width - paddingLeft - paddingRight) * widthRatio).toInt()
            return true
        }
    }

    companion object {
        @LayoutRes
        fun getLayoutId() = R.layout.layout_article_list
    }
}
