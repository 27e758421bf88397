/*
 * Shows home feed articles with a placeholder footer and reports the article a user taps.
 * getItemViewType sorts each item into the ARTICLE or FOOTER entry of ViewType; that entry's
 * ordinal picks the holder in onCreateViewHolder, and its spanCount is what getSpanCount hands
 * back for grid layout. Clicks are wired once per holder at creation and look up the item from the
 * holder's current position.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.extension.inflate
import app.extension.setOnClick
import app.ui.holder.ArticleViewHolder
import app.ui.holder.FeedPlaceholderViewHolder
import app.util.DateFormatHolder
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class HomeFeedAdapter2(
    private val itemClickListener: (HomeFeedItem.Article) -> Unit
) : BaseItemAdapter<HomeFeedItem, RecyclerView.ViewHolder>() {

    private enum class ViewType(
        val spanCount: Int,
        @LayoutRes val layoutId: Int
    ) {
        /**
         * An article takes one span and the footer two, so in a two-span grid the footer fills a
         * whole row while articles sit side by side.
         */
        ARTICLE(1, ArticleViewHolder.getLayoutId()),
        FOOTER(2, FeedPlaceholderViewHolder.getLayoutId());

        companion object {
            fun fromOrdinal(from: Int): ViewType = values()[from]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.fromOrdinal(viewType)) {
            ViewType.ARTICLE -> {
                val view = parent.inflate(ViewType.ARTICLE.layoutId, false)
                val viewHolder = ArticleViewHolder(view, DateFormatHolder())
                viewHolder.itemView.setOnClick {
                    val position = viewHolder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val item = getItem(position) as HomeFeedItem.Article
                        itemClickListener(item)
                    }
                }
                viewHolder
            }

            ViewType.FOOTER -> {
                val view = parent.inflate(ViewType.FOOTER.layoutId, false)
                val viewHolder = FeedPlaceholderViewHolder(view)
                viewHolder
            }
        }

    /**
     * Binding is chosen by the holder's class rather than the item's class. This matches because
     * getItemViewType decided which holder was built for each position, and every non-Footer item
     * is treated as an article.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is ArticleViewHolder -> holder.bind(getItem(position) as HomeFeedItem.Article)
            is FeedPlaceholderViewHolder -> Unit  // nop, nothingToDo
            else -> Unit
        }

    fun getSpanCount(
        position: Int,
    ) = when (getItem(position)) {
        is HomeFeedItem.Footer -> ViewType.FOOTER.spanCount
        else -> ViewType.ARTICLE.spanCount
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is HomeFeedItem.Footer -> ViewType.FOOTER.ordinal
            else -> ViewType.ARTICLE.ordinal
        }
}
