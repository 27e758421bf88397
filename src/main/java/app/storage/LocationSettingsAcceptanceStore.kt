/*
 * Holds the location settings acceptance in memory only, starting at UNKNOWN; no Context or
 * preferences are involved.
 */
package app.storage

import app.repository.LocationRepository
import app.repository.MemoryCache
import app.repository.Store
import jp.co.alvador.snowpeak.model.ui.ResolvingLocationSettingsAcceptance

class LocationSettingsAcceptanceStore : Store<ResolvingLocationSettingsAcceptance> by MemoryCache(initial = ResolvingLocationSettingsAcceptance.UNKNOWN), LocationRepository
