/*
 * Defines the fixed set of feed-list categories, each pairing a FeedListCategoryId with a string
 * resource for its title. The sealed base has two subtypes: FeedListCategoryNews carries only a
 * title, and FeedListCategoryEpisode adds symbol and description resources. The companion builds
 * one shared instance per category and groups them into lists. Its from function maps an id back
 * to the matching instance.
 */
package jp.co.alvador.snowpeak.model.ui

import androidx.annotation.StringRes
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.FeedListCategoryId

/**
 * フィード一覧でのカテゴリ情報
 */
sealed class FeedListCategory private constructor(
    val feedListCategoryId: FeedListCategoryId,
    @StringRes val titleStringResource: Int
) {

    /**
     * These instances are created once, in text order, when the companion initializes. The lists
     * below read these properties, so each list must stay after every entry it names, or it would
     * hold null.
     */
    companion object {
        /**
         * all is a FeedListCategoryNews and is left out of newsFilterList; it appears only in
         * allCategories.
         */
        val all =
            FeedListCategoryNews(FeedListCategoryId.All, R.string.feed_list_category_all_title)

        val information = FeedListCategoryNews(
            FeedListCategoryId.Information,
            R.string.feed_list_category_news_information
        )

        val products = FeedListCategoryNews(
            FeedListCategoryId.Products,
            R.string.feed_list_category_news_products
        )

        val events = FeedListCategoryNews(
            FeedListCategoryId.Events,
            R.string.feed_list_category_news_events
        )

        val notice = FeedListCategoryNews(
            FeedListCategoryId.Notice,
            R.string.feed_list_category_news_notice
        )

        val pressRelease =
            FeedListCategoryNews(
                FeedListCategoryId.PressRelease,
                R.string.feed_list_category_news_press_release
            )

        /**
         * episode is a FeedListCategoryNews, so it has no symbol or description resources, and it
         * is in neither filter list.
         */
        val episode =
            FeedListCategoryNews(
                FeedListCategoryId.Episode,
                R.string.feed_list_category_episode_title
            )

        /**
         * Episode subcategories add symbol and description resources, which only
         * FeedListCategoryEpisode carries.
         */
        val episodeCamp =
            FeedListCategoryEpisode(
                FeedListCategoryId.EpisodeCamp,
                titleStringResource = R.string.feed_list_category_episode_camp_title,
                titleStringResourceSymbol = R.string.feed_list_category_episode_camp_tag_symbol,
                titleStringResourceDescription = R.string.feed_list_category_episode_camp_tag_description
            )

        val episodeWear =
            FeedListCategoryEpisode(
                FeedListCategoryId.EpisodeWear,
                titleStringResource = R.string.feed_list_category_episode_wear_title,
                titleStringResourceSymbol = R.string.feed_list_category_episode_wear_tag_symbol,
                titleStringResourceDescription = R.string.feed_list_category_episode_wear_tag_description
            )

        val episodeFood =
            FeedListCategoryEpisode(
                FeedListCategoryId.EpisodeFood,
                titleStringResource = R.string.feed_list_category_episode_food_title,
                titleStringResourceSymbol = R.string.feed_list_category_episode_food_tag_symbol,
                titleStringResourceDescription = R.string.feed_list_category_episode_food_tag_description
            )

        val episodeLife =
            FeedListCategoryEpisode(
                FeedListCategoryId.EpisodeLife,
                titleStringResource = R.string.feed_list_category_episode_life_title,
                titleStringResourceSymbol = R.string.feed_list_category_episode_life_tag_symbol,
                titleStringResourceDescription = R.string.feed_list_category_episode_life_tag_description
            )

        val episodeWork =
            FeedListCategoryEpisode(
                FeedListCategoryId.EpisodeWork,
                titleStringResource = R.string.feed_list_category_episode_work_title,
                titleStringResourceSymbol = R.string.feed_list_category_episode_work_tag_symbol,
                titleStringResourceDescription = R.string.feed_list_category_episode_work_tag_description
            )

        /**
         * The five news subcategories; all is not included.
         */
        val newsFilterList = listOf(information, products, events, notice, pressRelease)

        val episodeFilterList =
            listOf(episodeCamp, episodeWear, episodeFood, episodeLife, episodeWork)

        /**
         * Every instance declared above, twelve in total. from searches only this list, so a new
         * category must be added here to be found.
         */
        val allCategories = listOf(
            all,
            information,
            products,
            events,
            notice,
            pressRelease,
            episode,
            episodeCamp,
            episodeWear,
            episodeFood,
            episodeLife,
            episodeWork
        )

        /**
         * Scans allCategories in order and returns the first instance whose id equals id, so
         * EpisodeWear yields episodeWear. An id with no entry throws IllegalArgumentException
         * instead of returning null.
         */
        fun from(id: FeedListCategoryId): FeedListCategory {
            return allCategories.firstOrNull { it.feedListCategoryId == id }
                ?: throw IllegalArgumentException("invalid argument : $id")
        }
    }

    /**
     * A category with only a title resource, used for all, episode and the news subcategories.
     */
    class FeedListCategoryNews(
        feedListCategoryId: FeedListCategoryId,
        @StringRes titleStringResource: Int
    ) : FeedListCategory(
        feedListCategoryId,
        titleStringResource = titleStringResource
    )

    /**
     * Adds tag symbol and tag description resources beside the title.
     */
    class FeedListCategoryEpisode(
        feedListCategoryId: FeedListCategoryId,
        @StringRes titleStringResource: Int,
        @StringRes val titleStringResourceSymbol: Int,
        @StringRes val titleStringResourceDescription: Int
    ) : FeedListCategory(feedListCategoryId, titleStringResource = titleStringResource)
}
