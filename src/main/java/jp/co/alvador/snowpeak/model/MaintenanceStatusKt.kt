/*
 * Converts maintenance info from the startup response into a MaintenanceStatus.
 */
package jp.co.alvador.snowpeak.model

import jp.co.alvador.snowpeak.model.api.Startup

fun Startup.Maintenance.toMaintenanceStatus(): MaintenanceStatus {
    return MaintenanceStatus(this.startAt, this.endAt, this.message)
}
