/*
 * Holds a list of items of type T plus a next string, which may be null.
 */
package jp.co.alvador.snowpeak.model.api

data class ItemsWithNextResponse<T>(
    val items: List<T>,
    val next: String?,
)
