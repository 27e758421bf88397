package analytics

import api.ServiceClient
import b8.r_2
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.api.HomeFeed
import usecase.HomeFeedSource

class HomeFeedRepository(
    private val serviceClient: ServiceClient
) : HomeFeedSource {
    /**
     * The category is sent by its code; next is forwarded as given, including null.
     */
    override fun fetchHomeFeed(categoryId: FeedListCategoryId, next: String?): r_2<HomeFeed> =
        serviceClient.fetchHomeFeed(categoryId.code, next)
}
