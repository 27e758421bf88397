/*
 * Holds a movie's thumbnail, title and url, all of them required non-null strings.
 */
package jp.co.alvador.snowpeak.model.api

data class Movie(
    val thumbnail: String,
    val title: String,
    val url: String,
)
