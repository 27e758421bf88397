/*
 * Provides favorites by returning the API client's fetchFavorites Single unchanged, with no
 * caching or mapping.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.Favorites
import usecase.FavoritesSource
import javax.inject.Inject

class FavoritesRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : FavoritesSource {
    override fun fetchFavorites(): Single<Favorites> =
        serviceClient.fetchFavorites()
}
