/*
 * Pages a fixed list of articles in a ViewPager by building each page view directly.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key. isViewFromObject then compares a view with that key, and destroyItem removes the page
 * by casting the key back to View.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import app.ext.inflate
import app.ext.onClick
import app.util.DateFormatHolder
import app.util.toVisibleOrGone
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class ArticlePagerAdapter(
    private val items: List<HomeFeedItem.Article>,
    private val dateFormatter: DateFormatHolder,
    private val onItemClickListener: (HomeFeedItem.Article) -> Unit
) : PagerAdapter() {

    companion object {
        @LayoutRes
        fun getLayoutResId(): Int {
            return R.layout.layout_pager_article
        }

        /**
         * The tapped view is not used; only the article bound to that page is passed on.
         */
        private fun handleItemClick(adapter: ArticlePagerAdapter, item: HomeFeedItem.Article, view: View) {
            adapter.onItemClickListener(item)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        return container.inflate(getLayoutResId(), false)
            .also(container::addView)
            .apply {
                // The date uses the formatter held by dateFormatter, and the new-tag icon's
                // visibility follows item.isNew.
                findViewById<TextView>(R.id.list_item_icon_text).text = item.publishedAt.format(dateFormatter.formatter)
                findViewById<TextView>(R.id.list_item_title).text = item.title
                findViewById<ImageView>(R.id.tag_icon).visibility = item.isNew.toVisibleOrGone()
                val imageView = findViewById<ImageView>(R.id.article_icon_picture)
                // Glide shows a placeholder, then cross-fades over 600 ms; clearOnDetach clears
                // the request once the view leaves the window.
                GlideApp.with(imageView)
                    .load(item.imageURL)
                    .placeholder(R.drawable.picture_article)
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .into(imageView)
                    .clearOnDetach()
                onClick { handleItemClick(this@ArticlePagerAdapter, item, it) }
            }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
