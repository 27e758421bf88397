/*
 * Membership ranks, each tied to three drawable resource IDs for its background, icon and name
 * artwork; the extension functions in RankKt add text and divider colours per rank, and UNKNOWN
 * carries no artwork.
 */
package jp.co.alvador.snowpeak.model.ui

import androidx.annotation.DrawableRes

/**
 * Declaration order sets each constant's ordinal and its position in values().
 */
enum class Rank(
    @DrawableRes val rankBackgroundResId: Int,
    @DrawableRes val rankIconResId: Int,
    @DrawableRes val rankNameResId: Int
) {
    REGULAR(
        rankBackgroundResId = 2131231010,
        rankIconResId = 2131231019,
        rankNameResId = 2131231028
    ),
    SILVER(
        rankBackgroundResId = 2131231012,
        rankIconResId = 2131231021,
        rankNameResId = 2131231030
    ),
    GOLD(
        rankBackgroundResId = 2131231008,
        rankIconResId = 2131231017,
        rankNameResId = 2131231026
    ),
    PLATINUM(
        rankBackgroundResId = 2131231009,
        rankIconResId = 2131231018,
        rankNameResId = 2131231027
    ),
    BLACK(
        rankBackgroundResId = 2131231005,
        rankIconResId = 2131231014,
        rankNameResId = 2131231023
    ),
    SAPPHIRE(
        rankBackgroundResId = 2131231011,
        rankIconResId = 2131231020,
        rankNameResId = 2131231029
    ),
    DIAMOND(
        rankBackgroundResId = 2131231006,
        rankIconResId = 2131231015,
        rankNameResId = 2131231024
    ),
    EARTH(
        rankBackgroundResId = 2131231007,
        rankIconResId = 2131231016,
        rankNameResId = 2131231025
    ),
    ASTERISK(
        rankBackgroundResId = 2131231004,
        rankIconResId = 2131231013,
        rankNameResId = 2131231022
    ),
    /**
     * All three IDs are 0, which is never a valid resource ID, so a caller must skip loading these
     * drawables for UNKNOWN rather than look them up.
     */
    UNKNOWN(
        rankBackgroundResId = 0,
        rankIconResId = 0,
        rankNameResId = 0
    )
}
