/*
 * Nests two data classes, Pager and SubBanner, each wrapping one Banners value.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.api.Banners

sealed class BannerItem {
    data class Pager(
        val banners: Banners
    )

    data class SubBanner(
        val banners: Banners
    )
}
