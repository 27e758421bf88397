/*
 * Fetches startup data and turns it into one BlockAppUsage. An unsupported required version is
 * checked first and wins. Otherwise maintenance is checked at the time currentFunc returns, and
 * NonBlocking is the result when neither check blocks.
 */
package app.checkin

import app.api.SnowPeakApi2 as ApiClient
import app.util.AppStatusChecker
import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.BlockAppUsage
import jp.co.alvador.snowpeak.model.Environment
import jp.co.alvador.snowpeak.model.api.Startup
import jp.co.alvador.snowpeak.model.toAppRequiredVersion
import jp.co.alvador.snowpeak.model.toMaintenanceStatus
import org.threeten.bp.LocalDateTime

class StartupChecker(
    private val apiClient: ApiClient,
    private val environment: Environment
) {

    /**
     * currentFunc is called only when the response arrives, so maintenance is judged at that
     * moment rather than at subscription.
     */
    fun observeUsage(currentFunc: () -> LocalDateTime): Single<BlockAppUsage> {
        return apiClient.fetchStartup()
            .map { startup ->
                decideUsage(startup, currentFunc(), environment)
            }
    }

    private fun decideUsage(
        startup: Startup,
        now: LocalDateTime,
        environment: Environment
    ): BlockAppUsage {
        val requiredVersion = startup.requiredVersion.toAppRequiredVersion()
        if (!AppStatusChecker.isVersionSupported(requiredVersion, environment))
            return BlockAppUsage.UnSupportVersion(requiredVersion)

        // This is reached only for supported versions, so an unsupported version is reported even
        // during maintenance.
        val maintenanceStatus = startup.maintenance.toMaintenanceStatus()
        if (AppStatusChecker.isInMaintenance(maintenanceStatus, now))
            return BlockAppUsage.Maintenance(maintenanceStatus)
        return BlockAppUsage.NonBlocking
    }
}
