/*
 * Passes null to the analytics launcher's setUserProperty for each of five property names:
 * prefecture, birth_day, rank, gender and sign_in.
 */
package analytics

import tracking.AnalyticsLauncher
import usecase.ClearUserPropertyUseCase
import javax.inject.Inject

class FirebaseUserPropertyReset @Inject constructor(private val firebaseAnalyticsLauncher: AnalyticsLauncher) : ClearUserPropertyUseCase {

  override fun clearUserProperties() {
    firebaseAnalyticsLauncher.setUserProperty("prefecture", null)
    firebaseAnalyticsLauncher.setUserProperty("birth_day", null)
    firebaseAnalyticsLauncher.setUserProperty("rank", null)
    firebaseAnalyticsLauncher.setUserProperty("gender", null)
    firebaseAnalyticsLauncher.setUserProperty("sign_in", null)
  }
}
