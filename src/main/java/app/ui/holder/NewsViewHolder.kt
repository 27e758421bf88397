/*
 * Binds a news heading row by setting its one title view from the string resource of a
 * FeedListCategoryNews. The layout from getLayoutId must contain news_article_text_title.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.FeedListCategory

class NewsViewHolder( containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun bind(item: FeedListCategory.FeedListCategoryNews) {
        itemView.findViewById<TextView>(R.id.news_article_text_title).setText(item.titleStringResource)
    }

    companion object {
        @LayoutRes
        fun getLayoutId() = R.layout.layout_news_article
    }
}
