/*
 * A home feed row that shows articles in a ViewPager with tabs. The tabs are linked to the pager
 * once, when the holder is created. Each bind replaces the pager's adapter with a new
 * ArticlePagerAdapter, which passes article clicks to onItemClickListener.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.ArticlePagerAdapter
import app.util.DateFormatHolder
import com.google.android.material.tabs.TabLayout
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

class TabsHolder(
    private val containerView: View,
    private val dateFormatter: DateFormatHolder,
    private val onItemClickListener: (item: HomeFeedItem.Article) -> Unit
): RecyclerView.ViewHolder(containerView) {

    companion object {
        val layoutId: Int
            get() = R.layout.item_tabs
    }

    private fun findTabLayout(): TabLayout {
        return itemView.findViewById(R.id.tabs)
    }

    private fun findViewPager(): ViewPager {
        return itemView.findViewById(R.id.view_pager)
    }

    /**
     * Links the tabs to the pager once per holder. Later adapter changes in bindArticles reach the
     * tabs through that link, so the tabs do not need to be set up again.
     */
    init {
        findTabLayout().setupWithViewPager(findViewPager())
    }

    fun bindArticles(items: List<HomeFeedItem.Article>) {
        findViewPager().adapter = ArticlePagerAdapter(items, dateFormatter, onItemClickListener)
        // Tabs are shown only when there is a choice: 2 articles show them, while 1 or 0 hide
        // them.
        findTabLayout().visibility = if (items.size > 1) View.VISIBLE else View.GONE
    }
}
