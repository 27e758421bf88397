/*
 * Maps an API article to HomeFeedItem.Article by position and drops the id.
 */
@file:JvmName("HomeFeedArticleKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

/**
 * The argument order must match the order of Article's constructor parameters.
 */
fun HomeFeedArticle.toArticle(): HomeFeedItem.Article = HomeFeedItem.Article(
    imageURL,
    isNew,
    publishedAt,
    title,
    url,
    category,
    readTime,
)
