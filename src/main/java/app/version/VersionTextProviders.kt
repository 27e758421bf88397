package app.version

/** The provider stands in package version, where the settings screen's injector takes it from. */
typealias VersionTextProvider = version.VersionTextProvider
