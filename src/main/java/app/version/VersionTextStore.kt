/*
 * Builds the version label by putting Ver. before the injected environment's app version name, and
 * rebuilds it on every read.
 */
package app.version

import javax.inject.Inject
import jp.co.alvador.snowpeak.model.Environment
import version.VersionTextProvider

class VersionTextStore @Inject constructor(private val environment: Environment) : VersionTextProvider {
    override val versionName: String
        get() = "Ver. ${environment.appVersionName}"
}
