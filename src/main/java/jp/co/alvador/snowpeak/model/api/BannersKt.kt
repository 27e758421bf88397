/*
 * Turns an API banner list into either the main banner or the sub banner home-feed item. Each
 * banner's two URLs are copied in list order, so the same response can fill either shape.
 */
@file:JvmName("BannersKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

fun Banners.toBanners(): HomeFeedItem.Banners = HomeFeedItem.Banners(
    banners = banners.map {
        HomeFeedItem.Banners.Banner(
            campaignURL = it.campaignURL,
            mediaURL = it.mediaURL
        )
    }
)

fun Banners.toSubBanners(): HomeFeedItem.SubBanners = HomeFeedItem.SubBanners(
    banners = banners.map {
        HomeFeedItem.SubBanners.SubBanner(
            campaignUrl = it.campaignURL,
            mediaUrl = it.mediaURL
        )
    }
)
