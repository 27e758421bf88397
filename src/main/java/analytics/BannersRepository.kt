/*
 * Provides banner carousel data by returning the API client's fetchBannerCarousel Single
 * unchanged, with no caching or mapping.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.Banners
import usecase.BannersSource
import javax.inject.Inject

class BannersRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : BannersSource {
    override fun fetchBanners(): Single<Banners> =
        serviceClient.fetchBannerCarousel()
}
