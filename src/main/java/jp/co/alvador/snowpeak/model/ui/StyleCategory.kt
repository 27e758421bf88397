/*
 * Fixed set of style categories, each pairing a span size with background, icon and title
 * resources; byPosition picks one by its place in declaration order.
 */
package jp.co.alvador.snowpeak.model.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class StyleCategory(
    val spanSize: Int = 1,
    @DrawableRes val backgroundResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int
) {
    SNOWPEAK_AT_HOME(2, 2131231042, 2131230980, 2131952411),
    TENT(1, 2131231045, 2131230983, 2131952414),
    TARP(1, 2131231044, 2131230982, 2131952413),
    SHELTER(1, 2131231041, 2131230979, 2131952410),
    FURNITURE(1, 2131231037, 2131230975, 2131952403),
    CAFE(1, 2131231034, 2131230972, 2131952399),
    COOKING(1, 2131231035, 2131230973, 2131952400),
    LANTERN(1, 2131231040, 2131230978, 2131952409),
    BONFIRE(1, 2131231033, 2131230971, 2131952398),
    IGT(1, 2131231039, 2131230977, 2131952405),
    SOLO_DUO(1, 2131231043, 2131230981, 2131952412),
    GROUP(1, 2131231038, 2131230976, 2131952404),
    DOG(1, 2131231036, 2131230974, 2131952401);

    companion object {
        /**
         * Indexes values() by ordinal, so reordering entries changes which category a position
         * yields, and a position below 0 or at least 13 throws ArrayIndexOutOfBoundsException.
         */
        fun byPosition(position: Int): StyleCategory = values()[position]
    }
}
