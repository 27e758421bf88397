package analytics

import api.ServiceClient
import b8.r_2
import jp.co.alvador.snowpeak.model.api.Banners
import usecase.BannersSource

class BannersRepository(
    private val serviceClient: ServiceClient
) : BannersSource {
    /**
     * Each call goes to the client; nothing is cached in this class.
     */
    override fun fetchBanners(): r_2<Banners> =
        serviceClient.fetchBannerCarousel()
}
