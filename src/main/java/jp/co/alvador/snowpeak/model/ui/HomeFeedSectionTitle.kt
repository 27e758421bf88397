/*
 * Enumerates the home feed sections, pairing each one with the string resource shown as its header
 * title.
 */
package jp.co.alvador.snowpeak.model.ui

import androidx.annotation.StringRes
import jp.co.alvador.snowpeak.R

/**
 * Declaration order sets each entry's ordinal and its position in values().
 */
enum class HomeFeedSectionTitle(@StringRes val titleStringId: Int) {
    All(R.string.home_feed_section_header_all),
    Episode(R.string.home_feed_section_header_episode),
    Products(R.string.home_feed_section_header_products),
    Events(R.string.home_feed_section_header_shop_events),
    PressRelease(R.string.home_feed_section_header_press_releases),
    Information(R.string.home_feed_section_header_information);
}
