/*
 * The Single emits one Favorites value or ends in an error.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.Favorites

/**
 * Fetches Favorites from the API.
 */
interface FavoritesSource {
    fun fetchFavorites(): Single<Favorites>
}
