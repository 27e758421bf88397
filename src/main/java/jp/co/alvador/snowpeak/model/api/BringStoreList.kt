/*
 * Wraps the JSON list of store responses under the key items.
 */
package jp.co.alvador.snowpeak.model.api

data class BringStoreList(
    val items: List<BringStoreResponse>
)
