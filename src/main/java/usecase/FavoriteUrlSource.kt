/*
 * Unlike the other sources, this one wraps the body in a retrofit Response, so callers can also
 * read the HTTP status.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import retrofit2.Response

/**
 * Fetches FavoriteUrl from the API.
 */
interface FavoriteUrlSource {
    fun fetchFavoriteUrls(): Single<Response<FavoriteUrl>>
}
