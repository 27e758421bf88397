/*
 * Fetches favorite URLs through the API client's fetchFavoriteUrl and returns the whole Retrofit
 * Response in a Single, so status and body both reach the caller.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.api.FavoriteUrl
import retrofit2.Response
import usecase.FavoriteUrlSource
import javax.inject.Inject

class FavoriteUrlRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : FavoriteUrlSource {
    override fun fetchFavoriteUrls(): Single<Response<FavoriteUrl>> =
        serviceClient.fetchFavoriteUrl()
}
