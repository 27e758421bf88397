/*
 * Contract for enabling crash reporting; getReporter returns the CrashReporterImpl singleton.
 */
package app.analytics

interface CrashReporting {
    fun enable()

    companion object {
        fun getReporter(): CrashReporting {
            return CrashReporterImpl
        }
    }
}
