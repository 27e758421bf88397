/*
 * Home feed article categories. Each constant's code repeats its JSON name, so the string is
 * available without going through Moshi.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

enum class HomeFeedCategory(
    val code: String,
) {
    @Json(name = "camp")
    Camp("camp"),

    @Json(name = "wear")
    Wear("wear"),

    @Json(name = "food")
    Food("food"),

    @Json(name = "life")
    Life("life"),

    @Json(name = "work")
    Work("work"),

    @Json(name = "information")
    Information("information"),

    @Json(name = "products")
    Products("products"),

    @Json(name = "events")
    Events("events"),

    /**
     * A hyphenated key cannot be a Kotlin identifier, so the annotation maps it to PressRelease.
     */
    @Json(name = "press-release")
    PressRelease("press-release"),

    @Json(name = "notice")
    Notice("notice"),

    @Json(name = "unknown")
    Unknown("unknown"),
}
