/*
 * Groups API staff coordinates into recent and popular lists for display.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.api.StaffCoordinate

data class StaffCoordinateItems(
    val recent: List<StaffCoordinate>,
    val popular: List<StaffCoordinate>
)
