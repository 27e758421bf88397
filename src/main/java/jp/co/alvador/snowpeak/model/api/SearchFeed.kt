/*
 * Maps the news_list JSON key onto a list of HomeFeedArticle items named articles.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class SearchFeed(
        @Json(name = "news_list") val articles: List<HomeFeedArticle>
)
