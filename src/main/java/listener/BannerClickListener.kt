/*
 * Declares the callback a banner carousel calls with the banner that was tapped.
 */
package listener

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Receives a click on one banner of the home feed's banner carousel.
 */
interface BannerClickListener {
    fun onBannerClick(banner: HomeFeedItem.Banners.Banner)
}
