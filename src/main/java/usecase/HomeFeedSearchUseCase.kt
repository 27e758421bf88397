/*
 * The Single's list holds only Article items, never other kinds of HomeFeedItem.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * Searches the news articles by a keyword; implemented by analytics.ArticleSearchRepository.
 */
interface HomeFeedSearchUseCase {
    fun search(keyword: String): Single<List<HomeFeedItem.Article>>
}
