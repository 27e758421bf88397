/*
 * Builds view_news_article from a feed article, sending its title, its url and, when present, its
 * category_code. Equality follows the article.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.ui.HomeFeedItem

internal class ViewNewsArticleEvent(
        private val article: HomeFeedItem.Article
) : BaseEvent(eventName = "view_news_article",
        params = mutableMapOf(
                "title" to EventParam.StringParam(article.title),
                "url" to EventParam.StringParam(article.url)
        ).apply {
            /**
             * A null category leaves the map with two entries; otherwise the category's code is
             * added as a third.
             */
            article.category?.let { this["category_code"] = EventParam.StringParam(it.code) }
        }
) {
    // Two events are equal when their wrapped articles are equal. The params are derived from the
    // article, so they are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewNewsArticleEvent) return false

        if (article != other.article) return false

        return true
    }

    override fun hashCode(): Int {
        return article.hashCode()
    }

    override fun toString(): String {
        return "ViewNewsArticleEvent(article=$article)"
    }

    companion object
}
