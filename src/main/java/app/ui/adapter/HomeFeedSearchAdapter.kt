/*
 * Shows feed search results as a count header, half-width article cells and a placeholder footer,
 * and reports the article behind a tapped cell. getItemViewType maps each HomeFeedSearchListItem
 * to a ViewType ordinal. onCreateViewHolder turns that ordinal back into a holder, and
 * getSpanCount reuses the same mapping to give each row its grid width. Only article holders get a
 * click listener, set once at creation.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.extension.inflate
import app.extension.setOnClick
import app.ui.holder.CountHolder
import app.ui.holder.FeedPlaceholderViewHolder
import app.ui.holder.HalfArticleViewHolder
import app.util.DateFormatHolder
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedSearchListItem

class HomeFeedSearchAdapter(
    private val itemClickListener: (HomeFeedItem.Article) -> Unit
) : BaseItemAdapter<HomeFeedSearchListItem, RecyclerView.ViewHolder>() {

    private enum class ViewType(
        val spanCount: Int,
        @LayoutRes val layoutId: Int
    ) {
        /**
         * The header and footer take two spans and each result takes one, so results pair up
         * beneath a full-width header.
         */
        HEADER(2, CountHolder.layoutId),
        ARTICLE(1, HalfArticleViewHolder.getLayoutId()),
        FOOTER(2, FeedPlaceholderViewHolder.getLayoutId());

        companion object {
            fun fromOrdinal(from: Int): ViewType = values()[from]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.fromOrdinal(viewType)) {
            ViewType.HEADER -> CountHolder(
                parent.inflate(ViewType.HEADER.layoutId, false)
            )
            ViewType.ARTICLE -> {
                val view = parent.inflate(ViewType.ARTICLE.layoutId, false)
                val viewHolder = HalfArticleViewHolder(view, DateFormatHolder())
                viewHolder.itemView.setOnClick {
                    val position = viewHolder.bindingAdapterPosition
                    // Clicks on a holder that is no longer bound to a row are ignored. Otherwise
                    // the row at the current position is looked up, and the listener receives the
                    // article nested inside that result's article.
                    if (position == RecyclerView.NO_POSITION) return@setOnClick
                    val item = getItem(position)
                            as HomeFeedSearchListItem.ResultItem
                    itemClickListener(item.article.article)
                }
                viewHolder
            }

            ViewType.FOOTER -> {
                val view = parent.inflate(ViewType.FOOTER.layoutId, false)
                val viewHolder = FeedPlaceholderViewHolder(view)
                viewHolder
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
                is HalfArticleViewHolder -> holder.bindHalfItem(
                    (getItem(position) as HomeFeedSearchListItem.ResultItem).article
                )
                is CountHolder -> holder.bindCount(
                    (getItem(position) as HomeFeedSearchListItem.Header).searchResultCount
                )
            else -> {}  // nop
            }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
            is HomeFeedSearchListItem.Header -> ViewType.HEADER.ordinal
            is HomeFeedSearchListItem.ResultItem -> ViewType.ARTICLE.ordinal
            HomeFeedSearchListItem.Footer -> ViewType.FOOTER.ordinal
        }

    /**
     * Derives the width through the view type, so it always agrees with the holder built for the
     * row. For example, a ResultItem maps to ARTICLE, ordinal 1, which gives one span.
     */
    fun getSpanCount(
        position: Int,
    ) = ViewType.fromOrdinal(getItemViewType(position)).spanCount
}
