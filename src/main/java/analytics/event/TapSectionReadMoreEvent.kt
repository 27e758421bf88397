/*
 * Data class event for a home feed section's "see more" tap. The section is kept as a property and
 * mapped by eventName to one name per section.
 */
package analytics.event

import jp.co.alvador.snowpeak.model.ui.HomeFeedSectionTitle

/**
 * セクションの「もっと見る」をタップイベント
 */
data class TapSectionReadMoreEvent(
    val section: HomeFeedSectionTitle,
) : BaseEvent(eventName = eventName(section)) {
    companion object {
        /**
         * Has no else branch, so this expression compiles only while these six cases cover every
         * HomeFeedSectionTitle; for example, All sends the new-arrival name.
         */
        fun eventName(section: HomeFeedSectionTitle) = when (section) {
            HomeFeedSectionTitle.All -> "tap_newarrival_see_more_on_news_top"
            HomeFeedSectionTitle.Products -> "tap_products_see_more_on_news_top"
            HomeFeedSectionTitle.Events -> "tap_events_see_more_on_news_top"
            HomeFeedSectionTitle.PressRelease -> "tap_press_release_see_more_on_news_top"
            HomeFeedSectionTitle.Information -> "tap_information_see_more_on_news_top"
            HomeFeedSectionTitle.Episode -> "tap_episode_see_more_on_news_top"
        }
    }
}
