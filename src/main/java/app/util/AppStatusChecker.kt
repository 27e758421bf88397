/*
 * Both checks depend only on their arguments; the caller supplies the clock.
 */
package app.util

import jp.co.alvador.snowpeak.model.AppRequiredVersion
import jp.co.alvador.snowpeak.model.Environment
import jp.co.alvador.snowpeak.model.MaintenanceStatus
import org.threeten.bp.LocalDateTime

/**
 * 対応バージョンやメンテナンスの状態を判定するチェッカー
 */

object AppStatusChecker {
    fun isVersionSupported(
        appRequiredVersion: AppRequiredVersion,
        environment: Environment
    ): Boolean {
        // Equal codes count as supported: 120 against a required 120 gives true.
        return environment.appVersionCode >= appRequiredVersion.requiredVersion
    }
    /**
     * Strict at both ends: now equal to startAt or endAt is outside maintenance.
     */
    fun isInMaintenance(
        maintenanceStatus: MaintenanceStatus,
        now: LocalDateTime
    ): Boolean {
        // Both now.isAfter(startAt) and now.isBefore(endAt) must hold. If either fails, this is not
        // maintenance.
        return now.isAfter(maintenanceStatus.startAt) && now.isBefore(maintenanceStatus.endAt)
    }
}
