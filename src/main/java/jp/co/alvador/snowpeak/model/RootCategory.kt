/*
 * Top-level categories, each with a string resource id and a fixed Japanese title.
 */
package jp.co.alvador.snowpeak.model

import androidx.annotation.StringRes
import jp.co.alvador.snowpeak.R

enum class RootCategory(@StringRes val titleResId: Int, val title: String) {
    OUTDOOR_GEAR(R.string.category_title_outdoor_gear, "アウトドアギア"),
    APPAREL(R.string.category_title_apparel, "アパレル");
}
