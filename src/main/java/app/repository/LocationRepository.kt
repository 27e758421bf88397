/*
 * Exposes the stored acceptance as a property whose getter calls load and whose setter calls save,
 * so it reads back the value last saved.
 */
package app.repository

import jp.co.alvador.snowpeak.model.ui.ResolvingLocationSettingsAcceptance

/**
 * Whether the user accepted the location settings request, held in memory
 * (app/storage/LocationSettingsAcceptanceStore).
 */
interface LocationRepository : Store<ResolvingLocationSettingsAcceptance> {
  var resolvingLocationSettingsAcceptance: ResolvingLocationSettingsAcceptance
    get() = load()
    set(value) = save(value)
}
