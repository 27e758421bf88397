/*
 * Generic holder for a non-null list of items of any element type T.
 */
package jp.co.alvador.snowpeak.model.api

data class ItemsResponse<T>(
    val items: List<T>,
)
