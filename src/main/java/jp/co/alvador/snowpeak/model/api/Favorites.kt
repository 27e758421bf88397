/*
 * Wrapper for the list of favourites inside the JSON "items" array.
 */
package jp.co.alvador.snowpeak.model.api

data class Favorites(
    val items: List<Favorite>
)
