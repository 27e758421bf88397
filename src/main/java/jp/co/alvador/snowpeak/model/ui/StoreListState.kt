/*
 * States a store list screen can be in: start, loading, two kinds of failure, or a list of stores
 * to show.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.Store

sealed class StoreListState {
    object Initial : StoreListState()
    object Loading : StoreListState()
    object NetworkError : StoreListState()
    object StoreObtainingError : StoreListState()
    data class VisibleStores(val visibleStores: List<Store>) : StoreListState()
}
