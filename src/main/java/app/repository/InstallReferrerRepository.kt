/*
 * Reads and writes the install referrer processing state through get and set; getReferrer only
 * calls get.
 */
package app.repository

import jp.co.alvador.snowpeak.model.data.InstallReferrerProcessingState

/** Whether the install referrer has been processed (app/storage/InstallReferrerStore). */
interface InstallReferrerRepository {
  fun get(): InstallReferrerProcessingState

  fun set(value: InstallReferrerProcessingState)

  fun getReferrer(): InstallReferrerProcessingState = get()
}
