/*
 * Builds an AppRequiredVersion from the Android entry of the required versions, so that entry must
 * be positive.
 */
package jp.co.alvador.snowpeak.model

import jp.co.alvador.snowpeak.model.api.Startup

fun Startup.RequiredVersion.toAppRequiredVersion(): AppRequiredVersion {
    return AppRequiredVersion(android)
}
