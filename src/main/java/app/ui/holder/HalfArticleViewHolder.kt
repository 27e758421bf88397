/*
 * Binds a half-width vertical article card and shifts it by side: a left card gets the larger
 * margin on its left edge, a right card on its right edge. The rest of the bind fills the date,
 * title, New icon and image the same way as the full-size small card.
 */
package app.ui.holder

import android.view.View
import android.view.ViewGroup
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

/**
 * 記事カードのViewHolder(半分の幅のカードを縦持ちするもの)
 */
class HalfArticleViewHolder(
    val containerView: View,
    private val dateFormatter: DateFormatHolder
) : RecyclerView.ViewHolder(containerView) {

    fun bindHalfItem(item: HomeFeedItem.ArticleHalfItemStyle) {
        // セルの開始位置を補正
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Side.Left takes article_smallcard_v_start_l on the left and
            // article_smallcard_v_start_s on the right; any other side gets the mirror.
            // getDimension returns pixels as a Float and toInt truncates. Example: l = 16 and s =
            // 8 give margins (16, 0, 8, 0) for a left card and (8, 0, 16, 0) for a right one.
            val leftMargin = if (item.side == HomeFeedItem.ArticleHalfItemStyle.Side.Left) {
                containerView.context.resources.getDimension(R.dimen.article_smallcard_v_start_l).toInt()
            } else {
                containerView.context.resources.getDimension(R.dimen.article_smallcard_v_start_s).toInt()
            }
            val rightMargin = if (item.side == HomeFeedItem.ArticleHalfItemStyle.Side.Left) {
                containerView.context.resources.getDimension(R.dimen.article_smallcard_v_start_s).toInt()
            } else {
                containerView.context.resources.getDimension(R.dimen.article_smallcard_v_start_l).toInt()
            }
            // Top and bottom margins are forced to 0 on every bind. If the item view's params are
            // not MarginLayoutParams, the as? cast yields null and the margins stay as they were.
            setMargins(leftMargin, 0, rightMargin, 0)
        }
        itemView.apply {
            findViewById<TextView>(R.id.article_smallcard_date).text =
                item.article.publishedAt.format(dateFormatter.formatter)
            findViewById<TextView>(R.id.article_item_text_title).text = item.article.title
            findViewById<ImageView>(R.id.article_smallcard_new_icon).visibility =
                item.article.isNew.toVisibleOrGone()
            findViewById<ImageView>(R.id.article_item_image).run {
                GlideApp.with(this)
                    .load(item.article.imageURL)
                    .placeholder(R.drawable.no_image)
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .into(this)
                    .clearOnDetach()
            }
        }
    }

    companion object {
        @LayoutRes
        fun getLayoutId() = R.layout.layout_article_smallcard_v
    }
}
