/*
 * Fills one article card from a HomeFeedItem.Article: the title, an optional episode label group,
 * an image loaded through Glide and an optional reading time. Taps on the whole card go to the
 * listener given at construction. Each bind call sets the visibility of every optional part again,
 * so a recycled holder never shows the previous article's data.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.ui.ext.onClick
import app.util.toVisibleOrGone
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.FeedListCategory
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * 記事カードのViewHolder
 */
class ArticleFeedViewHolder(
    private val binding: CardItemBinding,
    private val onItemClickListener: (HomeFeedItem.Article) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    // The card's views under the names of the former synthetic accessors (card_item's views, by type and order).
    private val article_item_text_title get() = binding.textOne
    private val article_item_group get() = binding.linearLayout
    private val article_item_text_symbol get() = binding.label1
    private val article_item_text_no get() = binding.textTwo
    private val article_item_image get() = binding.icon
    private val article_item_text_required_time get() = binding.footerText

    fun bind(article: HomeFeedItem.Article) = with(itemView) {
        article_item_text_title.text = article.title
        // カテゴリ情報を設定
        val episode: FeedListCategory.FeedListCategoryEpisode? = FeedListCategory.episodeFilterList
            .find { it.feedListCategoryId.code == article.category?.code }
        // The episode is the first entry in FeedListCategory.episodeFilterList whose code equals
        // the article's category code. When no entry matches, the whole group is GONE, so labels
        // left from an earlier article stay hidden.
        with(article_item_group) {
            if (episode == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                article_item_text_symbol.setText(episode.titleStringResourceDescription)
                article_item_text_no.setText(episode.titleStringResourceSymbol)
            }
        }
        // 画像URLをGlideでロードする設定
        article_item_image.run {
            // Glide shows no_image until the load finishes, then cross-fades over 600 ms.
            // clearOnDetach drops the request when the image view leaves the window.
            GlideApp.with(this)
                .load(article.imageURL)
                .placeholder(R.drawable.no_image)
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .into(this)
                .clearOnDetach()
        }
        // 所要時間を設定
        with(article_item_text_required_time) {
            // A null readTime hides the view and leaves its old text in place; only a non-null
            // value is written.
            visibility = (article.readTime != null).toVisibleOrGone()
            if (article.readTime != null) {
                text = article.readTime
            }
        }
        // クリック時のリスナーを設定
        onClick {
            // Inside with(itemView), onClick has itemView as its receiver, so a tap anywhere on
            // the card forwards the bound article to onItemClickListener.
            onArticleClicked(article, it)
        }
    }

    private fun onArticleClicked(
        article: HomeFeedItem.Article,
        view: View
    ) {
        onItemClickListener.invoke(article)
    }

    companion object
}
