/*
 * Holds home feed articles as separate lists: one for everything and one for each of five
 * categories.
 */
package jp.co.alvador.snowpeak.model.ui

data class HomeFeedItems(
    val all: List<HomeFeedItem.Article>,
    val products: List<HomeFeedItem.Article>,
    val episode: List<HomeFeedItem.Article>,
    val information: List<HomeFeedItem.Article>,
    val events: List<HomeFeedItem.Article>,
    val pressRelease: List<HomeFeedItem.Article>,
)
