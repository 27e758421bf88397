/*
 * Holds past search words as a single immutable list value.
 */
package jp.co.alvador.snowpeak.model.ui

data class HomeFeedSearchHistory(
    val words: List<String>
)
