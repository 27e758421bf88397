/*
 * Renders the mixed home feed in a span-based grid, turning each HomeFeedItem subtype into one of
 * the ViewType rows and reporting taps through the four listeners passed in. getItemViewType,
 * getSpanCount and onCreateViewHolder all go through ViewType, whose ordinal is the integer view
 * type RecyclerView hands back. Because of that, the three must agree on which item maps to which
 * type. Holders are created per type and rebound by position. Click handlers that need the item
 * look it up by bindingAdapterPosition when the click happens.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.TabsBinding
import app.binding.ItemListBinding
import app.ext.inflate
import app.ext.onClick
import app.ui.holder.ArticleListViewHolder
import app.ui.holder.BannerSectionHolder
import app.ui.holder.FeedPlaceholderViewHolder
import app.ui.holder.HalfArticleViewHolder
import app.ui.holder.SectionTitleHolder
import app.ui.holder.SubBannersHolder
import app.ui.holder.TabsHolder
import listener.BannerClickListener
import app.ui.listener.ClickListener
import app.util.DateFormatHolder
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem.ArticleHalfItemStyle
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem.ArticlesCardsStyle
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem.ArticlesViewPagerStyle
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem.Footer
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem.SectionTitle

class HomeFeedAdapter(
    private val bannerClickListener: BannerClickListener,
    private val subBannerClickListener: ClickListener,
    private val itemClickListener: (HomeFeedItem.Article) -> Unit,
    private val sectionReadMoreClickListener: (HomeFeedItem.SectionTitle) -> Unit
) : BaseItemAdapter<HomeFeedItem, ViewHolder>() {

    /**
     * A list of articles only (a feed category's list): it has no banners or section titles to click.
     */
    constructor(itemClickListener: (HomeFeedItem.Article) -> Unit) : this(
        object : BannerClickListener {
            override fun onBannerClick(banner: HomeFeedItem.Banners.Banner) = Unit
        },
        object : ClickListener {
            override fun onSubBannerClick(number: Int, banner: HomeFeedItem.SubBanners.SubBanner) = Unit
        },
        itemClickListener,
        {}
    )

    /**
     * The number of grid spans the item at the position takes (as getSpanCount).
     */
    fun getSpanSize(position: Int): Int = getSpanCount(position)

    /**
     * Each entry pairs a span count with the layout its holder inflates; HALF_ITEM_STYLE alone
     * takes 1 span, every other type takes 2. The ordinal is the view type RecyclerView stores, so
     * getItemViewType and fromOrdinal both depend on the declaration order.
     */
    private enum class ViewType(
        private val spanCount: Int,
        @LayoutRes private val layoutId: Int
    ) {
        BANNER(2, BannerSectionHolder.layoutRes),
        SUB_BANNER(2, SubBannersHolder.layoutId),
        HALF_ITEM_STYLE(1, HalfArticleViewHolder.getLayoutId()),
        VIEWPAGER_STYLE(2, TabsHolder.layoutId),
        CARDS_STYLE(2, ArticleListViewHolder.getLayoutId()),
        FOOTER(2, FeedPlaceholderViewHolder.getLayoutId()),
        SECTION_TITLE(2, SectionTitleHolder.layoutId);

        @LayoutRes
        fun getLayoutId(): Int = layoutId

        fun getSpanCount(): Int = spanCount

        companion object {
            /**
             * Turns the view type passed to onCreateViewHolder back into an entry, so 2 gives
             * HALF_ITEM_STYLE. An int that is no entry's ordinal makes requireNotNull throw
             * IllegalArgumentException.
             */
            fun fromOrdinal(ordinal: Int): ViewType {
                return requireNotNull(ViewType.entries.find { it.ordinal == ordinal }) {
                    "ordinal is illegal value"
                }
            }
        }
    }

    /**
     * Uses the same mapping as getItemViewType. Any item not matched above, ArticleHalfItemStyle
     * among them, falls through to HALF_ITEM_STYLE and takes 1 span.
     */
    fun getSpanCount(position: Int): Int {
        return when (getItem(position)) {
            is HomeFeedItem.Banners -> ViewType.BANNER.getSpanCount()
            is HomeFeedItem.SubBanners -> ViewType.SUB_BANNER.getSpanCount()
            is Footer -> ViewType.FOOTER.getSpanCount()
            is ArticlesViewPagerStyle -> ViewType.VIEWPAGER_STYLE.getSpanCount()
            is ArticlesCardsStyle -> ViewType.CARDS_STYLE.getSpanCount()
            is SectionTitle -> ViewType.SECTION_TITLE.getSpanCount()
            else -> ViewType.HALF_ITEM_STYLE.getSpanCount()
        }
    }

    /**
     * Returns ViewType ordinals; for example, Banners gives 0 and SectionTitle gives 6.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HomeFeedItem.Banners -> ViewType.BANNER.ordinal
            is HomeFeedItem.SubBanners -> ViewType.SUB_BANNER.ordinal
            is Footer -> ViewType.FOOTER.ordinal
            is ArticlesViewPagerStyle -> ViewType.VIEWPAGER_STYLE.ordinal
            is ArticlesCardsStyle -> ViewType.CARDS_STYLE.ordinal
            is SectionTitle -> ViewType.SECTION_TITLE.ordinal
            else -> ViewType.HALF_ITEM_STYLE.ordinal
        }
    }

    /**
     * Each branch uses require to check that the holder is the class onCreateViewHolder builds for
     * this item's type, and throws IllegalArgumentException otherwise. Footer, Article, Error and
     * Loading rows get nothing bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HomeFeedItem.Banners -> {
                require(holder is BannerSectionHolder)
                holder.bind(item)
            }

            is HomeFeedItem.SubBanners -> {
                require(holder is SubBannersHolder)
                holder.bindBanners(item)
            }

            is ArticleHalfItemStyle -> {
                require(holder is HalfArticleViewHolder)
                holder.bindHalfItem(item)
            }

            is ArticlesViewPagerStyle -> {
                require(holder is TabsHolder)
                // The view-pager and card rows bind the article list inside the item, not the item
                // itself.
                holder.bindArticles(item.items)
            }

            is ArticlesCardsStyle -> {
                require(holder is ArticleListViewHolder)
                holder.bindArticles(item.items)
            }

            is SectionTitle -> {
                require(holder is SectionTitleHolder)
                holder.bindSectionTitle(item)
            }

            is HomeFeedItem.Footer,
            is HomeFeedItem.Article,
            HomeFeedItem.Error,
            HomeFeedItem.Loading -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val type = ViewType.fromOrdinal(viewType)

        return when (type) {
            ViewType.BANNER -> {
                // The banner row's TabLayout is linked to its ViewPager once, at creation, so
                // later binds reuse that link.
                val binding = TabsBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    tabs.setupWithViewPager(pager)
                }
                BannerSectionHolder(bannerClickListener, binding)
            }

            ViewType.SUB_BANNER -> {
                val binding = ItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                SubBannersHolder(binding, subBannerClickListener)
            }

            ViewType.HALF_ITEM_STYLE -> {
                val view = parent.inflate(ViewType.HALF_ITEM_STYLE.getLayoutId(), false)
                // Each half-width holder gets its own DateFormatHolder. The click listener is set
                // once per holder and resolves the item at click time, so it still finds the right
                // item after the holder is rebound elsewhere.
                HalfArticleViewHolder(view, DateFormatHolder()).apply {
                    itemView.onClick { handleHalfItemClick(this@HomeFeedAdapter, this, it) }
                }
            }

            ViewType.FOOTER -> {
                FeedPlaceholderViewHolder(parent.inflate(ViewType.FOOTER.getLayoutId(), false))
            }

            ViewType.VIEWPAGER_STYLE -> {
                val view = parent.inflate(ViewType.VIEWPAGER_STYLE.getLayoutId(), false)
                // The view-pager and card holders report the tapped article themselves, so these
                // lambdas pass it straight to itemClickListener with no position lookup.
                TabsHolder(view, DateFormatHolder()) { handleArticleClick(this, it) }
            }

            ViewType.CARDS_STYLE -> {
                val view = parent.inflate(ViewType.CARDS_STYLE.getLayoutId(), false)
                ArticleListViewHolder(view) { handleCardArticleClick(this, it) }
            }

            ViewType.SECTION_TITLE -> {
                val view = parent.inflate(ViewType.SECTION_TITLE.getLayoutId(), false)
                SectionTitleHolder(view).apply {
                    // Only the see-more text is clickable here, not the whole section title row.
                    seeMoreText.onClick { handleSectionTitleClick(this@HomeFeedAdapter, this, it) }
                }
            }
        }
    }

    companion object {
        private fun handleHalfItemClick(adapter: HomeFeedAdapter, holder: HalfArticleViewHolder, view: View) {
            // bindingAdapterPosition is NO_POSITION while the holder has no current adapter
            // position, and the click is then ignored.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The cast relies on the item at this position being an ArticleHalfItemStyle, matching
            // the type this holder was created for. The listener receives the article it wraps.
            val item = adapter.getItem(position) as ArticleHalfItemStyle
            adapter.itemClickListener(item.article)
        }

        private fun handleArticleClick(adapter: HomeFeedAdapter, item: HomeFeedItem.Article) {
            adapter.itemClickListener(item)
        }

        private fun handleCardArticleClick(adapter: HomeFeedAdapter, it: HomeFeedItem.Article) {
            adapter.itemClickListener(it)
        }

        private fun handleSectionTitleClick(adapter: HomeFeedAdapter, holder: SectionTitleHolder, view: View) {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // This is the same click-time lookup as for half items; the section title found there
            // goes to sectionReadMoreClickListener.
            val item = adapter.getItem(position) as SectionTitle
            adapter.sectionReadMoreClickListener(item)
        }
    }
}
