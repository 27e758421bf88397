/*
 * Wraps the list of search words as one UI model value.
 */
package jp.co.alvador.snowpeak.model.ui

data class SearchHistory(val words: List<String>)
