/*
 * One callback for sub banner taps in the home feed. It carries both the banner's number and the
 * banner itself.
 */
package app.ui.listener

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Receives a click on a sub banner of the home feed; [number] is the banner's 1-based position.
 */
interface ClickListener {
    fun onSubBannerClick(number: Int, banner: HomeFeedItem.SubBanners.SubBanner)
}
