/*
 * Splits stores into those that allow check-in and those that don't.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.Store

data class NearbyStores(
    val storesCanCheckIn: List<Store>,
    val storesCannotCheckIn: List<Store>,
)
