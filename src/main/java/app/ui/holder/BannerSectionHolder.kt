/*
 * Shows a home-feed banner section as a pager with a tab strip, and forwards banner taps to an
 * optional listener.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.TabsBinding
import app.ui.adapter.HomeBannerPagerAdapter as BannerAdapter
import app.util.toVisibleOrGone
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import listener.BannerClickListener

class BannerSectionHolder(
    private val bannerClickListener: BannerClickListener?,
    private val binding: TabsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(banners: HomeFeedItem.Banners) {
        // Rebuilt on every bind, so a recycled holder drops the old banners; taps are ignored when
        // the listener is null.
        val bannerListener = object : BannerAdapter.OnBannerClickListener {
            override fun onBannerClick(banner: HomeFeedItem.Banners.Banner) {
                bannerClickListener?.onBannerClick(banner)
            }
        }
        binding.pager.adapter = BannerAdapter(banners, bannerListener)
        // Two or more banners gives true; one or none gives false.
        binding.tabs.visibility = (banners.banners.size >= 2).toVisibleOrGone()
    }

    companion object {
        val layoutRes: Int get() = R.layout.tabs
    }
}
