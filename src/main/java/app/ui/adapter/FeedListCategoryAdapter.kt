/*
 * Lists feed categories as news or episode rows and reports the category id of a tapped row. The
 * ViewType enum ties each row kind to its layout, and its ordinal is the integer that RecyclerView
 * passes from getItemViewType to onCreateViewHolder. Click listeners are attached once, when a
 * holder is created, and onBindViewHolder only fills in the row.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.extension.inflate
import app.extension.setOnClick
import app.ui.holder.EpisodeViewHolder
import app.ui.holder.NewsViewHolder
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.ui.FeedListCategory

class FeedListCategoryAdapter(
    private val itemClickListener: (FeedListCategoryId) -> Unit
) : BaseItemAdapter<FeedListCategory, RecyclerView.ViewHolder>() {

    private enum class ViewType(@LayoutRes val layoutId: Int) {
        NEWS(NewsViewHolder.getLayoutId()),
        EPISODE(EpisodeViewHolder.getLayoutId());

        companion object {
            /**
             * Turns a view type integer back into the enum by index, so 0 gives NEWS and 1 gives
             * EPISODE; any other number throws an index error.
             */
            fun fromOrdinal(from: Int): ViewType = values()[from]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder = when (ViewType.fromOrdinal(viewType)) {
        ViewType.NEWS -> {
            val view = parent.inflate(ViewType.NEWS.layoutId, false)
            val viewHolder = NewsViewHolder(view)
            viewHolder.itemView.setOnClick {
                // The position is read at click time rather than captured at creation, so a
                // recycled holder reports whichever row it shows now. NO_POSITION means the holder
                // is not bound to a row in the adapter, and the click is dropped.
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClick
                itemClickListener(getItem(position).feedListCategoryId)
            }
            viewHolder
        }

        ViewType.EPISODE -> {
            val view = parent.inflate(ViewType.EPISODE.layoutId, false)
            val viewHolder = EpisodeViewHolder(view)
            viewHolder.itemView.setOnClick {
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClick
                itemClickListener(getItem(position).feedListCategoryId)
            }
            viewHolder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (val item = getItem(position)) {
            is FeedListCategory.FeedListCategoryNews -> (holder as NewsViewHolder).bind(item)
            is FeedListCategory.FeedListCategoryEpisode -> (holder as EpisodeViewHolder).bind(item)
        }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is FeedListCategory.FeedListCategoryNews -> ViewType.NEWS.ordinal
            is FeedListCategory.FeedListCategoryEpisode -> ViewType.EPISODE.ordinal
        }
}
