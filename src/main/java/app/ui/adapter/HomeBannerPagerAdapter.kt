/*
 * Wraps a BannerPagerAdapter and forwards every PagerAdapter call to it, so the page count and
 * page views are exactly the wrapped adapter's. The wrapped adapter's click callback gives only a
 * position. That position indexes back into banners.banners, so the listener receives the feed's
 * own banner object.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import jp.co.alvador.snowpeak.model.api.Banner
import jp.co.alvador.snowpeak.model.api.Banners
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Pages of the home feed's banner carousel (BannerSectionHolder). The pages are those of BannerPagerAdapter; a tap
 * reports the feed's banner at the tapped page.
 */
class HomeBannerPagerAdapter(
    private val banners: HomeFeedItem.Banners,
    private val onBannerClickListener: OnBannerClickListener
) : PagerAdapter() {

    interface OnBannerClickListener {
        fun onBannerClick(banner: HomeFeedItem.Banners.Banner)
    }

    /**
     * Maps each feed banner to a Banner of its campaign and media URLs, keeping the same order and
     * size. This keeps a page's position equal to the feed index used in the click callback.
     */
    private val pages = BannerPagerAdapter(
        Banners(banners.banners.map { Banner(it.campaignURL, it.mediaURL) })
    ) { _, position -> onBannerClickListener.onBannerClick(banners.banners[position]) }

    override fun getCount(): Int = pages.count

    override fun isViewFromObject(view: View, `object`: Any): Boolean = pages.isViewFromObject(view, `object`)

    override fun instantiateItem(container: ViewGroup, position: Int): Any = pages.instantiateItem(container, position)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        pages.destroyItem(container, position, `object`)
}
