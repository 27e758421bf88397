/*
 * Lists category ids whose string form is the lowercase name, so SOLO_DUO gives "solo_duo"
 * whatever the device locale.
 */
package jp.co.alvador.snowpeak.model.api

import java.util.Locale

enum class CategoryId {
    STAY_HOME, TENT, TARP, SHELTER, FURNITURE, CAFE, COOKING, LANTERN, FIRE, IGT, SOLO_DUO, GROUP, DOG;

    // 名前を小文字化した文字列を返す
    override fun toString() = name.lowercase(Locale.US)

}
