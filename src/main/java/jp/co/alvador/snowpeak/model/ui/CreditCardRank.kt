/*
 * Maps credit card ranks to label string resources, and converts the API rank enum into this one.
 */
package jp.co.alvador.snowpeak.model.ui

import androidx.annotation.StringRes
import jp.co.alvador.snowpeak.R

enum class CreditCardRank(@StringRes val labelResId: Int) {
    Gold(labelResId = R.string.credit_card_rank_gold),
    Platinum(labelResId = R.string.credit_card_rank_platinum);

    companion object {
        fun from(apiRank: jp.co.alvador.snowpeak.model.api.CreditCardRank): CreditCardRank? {
            return when (apiRank) {
                jp.co.alvador.snowpeak.model.api.CreditCardRank.Gold -> Gold
                jp.co.alvador.snowpeak.model.api.CreditCardRank.Platinum -> Platinum
                // An Unknown API rank has no UI counterpart, so callers get null and must handle
                // it.
                jp.co.alvador.snowpeak.model.api.CreditCardRank.Unknown -> null
            }
        }
    }
}
