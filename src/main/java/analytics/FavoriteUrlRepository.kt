package analytics

import Mb.K
import api.ServiceClient
import b8.r_2
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import usecase.FavoriteUrlSource

class FavoriteUrlRepository(
    private val serviceClient: ServiceClient
) : FavoriteUrlSource {
    /**
     * Returns the client's result directly without mapping or caching.
     */
    override fun fetchFavoriteUrls(): r_2<K<FavoriteUrl>> =
        serviceClient.fetchFavoriteUrl()
}
