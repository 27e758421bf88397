/*
 * Serves HomeFeedSearchUseCase by turning the feed that searchProducts returns for a keyword into
 * home-feed articles.
 */
package analytics

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.api.toArticle
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem
import usecase.HomeFeedSearchUseCase

/**
 * News search through the API (SnowPeakApi2.searchProducts is the news keyword search).
 */
class ArticleSearchRepository @Inject constructor(
    private val serviceClient: SnowPeakApi2
) : HomeFeedSearchUseCase {
    /**
     * Articles keep the feed's order, and an API error reaches the subscriber untouched.
     */
    override fun search(keyword: String): Single<List<HomeFeedItem.Article>> =
        serviceClient.searchProducts(keyword).map { feed -> feed.articles.map { it.toArticle() } }
}
