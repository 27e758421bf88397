/*
 * One page of home feed articles, read from the news_list key; next defaults to null.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class HomeFeed(
    @Json(name = "news_list") val feedMediaList: List<HomeFeedArticle>,
    val next: String? = null,
)
