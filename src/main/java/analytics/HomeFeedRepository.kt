/*
 * Fetches the home feed for a category by passing the category's code and the nullable next
 * argument, unchanged, to the API client's fetchHomeFeed.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.api.HomeFeed
import usecase.HomeFeedSource
import javax.inject.Inject

class HomeFeedRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : HomeFeedSource {
    override fun fetchHomeFeed(categoryId: FeedListCategoryId, next: String?): Single<HomeFeed> =
        serviceClient.fetchHomeFeed(categoryId.code, next)
}
