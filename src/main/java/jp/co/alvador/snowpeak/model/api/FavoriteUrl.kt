/*
 * Result of looking up the favourites page address. Success holds the url, ssi and dsi values it
 * was given, and the singleton Failure always gives a fixed auth URL with null ssi and dsi.
 */
package jp.co.alvador.snowpeak.model.api

sealed class FavoriteUrl {
    abstract val url: String
    abstract val ssi: String?
    abstract val dsi: String?

    data class Success(override val url: String, override val ssi: String?, override val dsi: String?) : FavoriteUrl()
    object Failure : FavoriteUrl() {
        override val url: String
            get() = "https://shop.example/auth"
        override val ssi: String?
            get() = null
        override val dsi: String?
            get() = null
    }
}
