/*
 * Binds a small horizontal article card: the formatted publish date, the title, a New icon shown
 * only for new articles, and the image loaded through Glide. Views are looked up by id on every
 * bind, so the layout from getLayoutId must contain all four ids.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatHolder
import app.util.toVisibleOrGone
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class ArticleViewHolder(
    private val containerView: View,
    private val dateFormatter: DateFormatHolder
) : RecyclerView.ViewHolder(containerView) {

    fun bind(item: HomeFeedItem.Article) {
        itemView.apply {
            // The date is publishedAt formatted with the injected DateFormatHolder's formatter, so
            // every card built with the same holder uses one date format.
            findViewById<TextView>(R.id.article_smallcard_date).text =
                item.publishedAt.format(dateFormatter.formatter)
            findViewById<TextView>(R.id.article_item_text_title).text = item.title
            findViewById<ImageView>(R.id.article_smallcard_new_icon).visibility =
                item.isNew.toVisibleOrGone()
            // Loads the same way as the other article cards: no_image placeholder, 600 ms
            // cross-fade, and the request cleared on detach.
            findViewById<ImageView>(R.id.article_item_image).run {
                GlideApp.with(this)
                    .load(item.imageURL)
                    .placeholder(R.drawable.no_image)
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .into(this)
                    .clearOnDetach()
            }
        }
    }

    companion object {
        @LayoutRes
        fun getLayoutId() = R.layout.layout_article_smallcard_h
    }
}
