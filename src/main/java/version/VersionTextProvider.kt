/*
 * A read-only property, so an implementation may compute the text or fix it at construction.
 */
package version

/**
 * The app's version as the settings screen shows it.
 */
interface VersionTextProvider {
    val versionName: String
}
