/*
 * Both functions pick one of two colour resources per rank and resolve it via
 * ContextCompat.getColor, with the same split: BLACK, DIAMOND, EARTH and ASTERISK versus the rest.
 */
package jp.co.alvador.snowpeak.model.ui

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * There is no else branch, so adding a Rank fails compilation until it is grouped here and in
 * dividerColor.
 */
@ColorInt
fun Rank.textColor(context: Context): Int =
    ContextCompat.getColor(context, when (this) {
        Rank.REGULAR,
        Rank.SILVER,
        Rank.GOLD,
        Rank.PLATINUM,
        Rank.SAPPHIRE,
        Rank.UNKNOWN -> 2131100460

        Rank.BLACK,
        Rank.DIAMOND,
        Rank.EARTH,
        Rank.ASTERISK -> 2131100433
    })

@ColorInt
fun Rank.dividerColor(context: Context): Int =
    ContextCompat.getColor(context, when (this) {
        Rank.REGULAR,
        Rank.SILVER,
        Rank.GOLD,
        Rank.PLATINUM,
        Rank.SAPPHIRE,
        Rank.UNKNOWN -> 2131100423

        Rank.BLACK,
        Rank.DIAMOND,
        Rank.EARTH,
        Rank.ASTERISK -> 2131100424
    })
