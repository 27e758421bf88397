package analytics

import api.ServiceClient
import b8.r_2
import jp.co.alvador.snowpeak.model.api.Favorites
import usecase.FavoritesSource

class FavoritesRepository(
    private val serviceClient: ServiceClient
) : FavoritesSource {
    /**
     * A direct pass-through to the client; no caching or transformation here.
     */
    override fun fetchFavorites(): r_2<Favorites> =
        serviceClient.fetchFavorites()
}
