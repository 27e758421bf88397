/*
 * Lets code in package app.uri refer to the two link providers of package uri by these names.
 */
package app.uri

/** The providers stand in package uri, where the settings screen's injector takes them from. */
typealias FaqUriProvider = uri.FaqUriProvider

typealias SnowPeakOfficialUriProvider = uri.OfficialSiteUriProvider
