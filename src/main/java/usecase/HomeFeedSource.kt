/*
 * Callers page through a category by starting with a null token and then passing each page's token
 * in turn, keeping the same categoryId throughout.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.FeedListCategoryId
import jp.co.alvador.snowpeak.model.api.HomeFeed

/**
 * One page of a category's article feed; next is the token of the page to fetch (null for the first one).
 * Implemented by analytics.HomeFeedRepository.
 */
interface HomeFeedSource {
    fun fetchHomeFeed(categoryId: FeedListCategoryId, next: String?): Single<HomeFeed>
}
