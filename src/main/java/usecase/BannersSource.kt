/*
 * The Single emits one Banners value or ends in an error.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.Banners

/**
 * Fetches Banners from the API.
 */
interface BannersSource {
    fun fetchBanners(): Single<Banners>
}
