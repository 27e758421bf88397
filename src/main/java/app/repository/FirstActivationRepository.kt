/*
 * Keeps the first-activation state as a Store; current returns load().
 */
package app.repository

import jp.co.alvador.snowpeak.model.data.FirstActivation

/** Whether the app has been activated once (app/storage/FirstActivationStore). */
interface FirstActivationRepository : Store<FirstActivation> {
  fun current(): FirstActivation = load()
}
