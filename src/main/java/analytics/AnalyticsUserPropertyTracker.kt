/*
 * Copies each field of an AnalyticsUserProperty into its own analytics user property, under a
 * fixed snake_case key, through the injected AnalyticsLauncher on every invoke.
 */
package analytics

import javax.inject.Inject
import jp.co.alvador.snowpeak.model.ui.AnalyticsUserProperty
import tracking.AnalyticsLauncher
import usecase.SetUserPropertyUseCase

class AnalyticsUserPropertyTracker @Inject constructor(private val firebaseAnalyticsLauncher: AnalyticsLauncher) : SetUserPropertyUseCase {

  /**
   * Every call sends all six values in this order, whether or not any of them changed since the
   * last call.
   */
  override fun invoke(userProperty: AnalyticsUserProperty) {
    // The first five are the properties FirebaseUserPropertyReset clears on sign-out.
    firebaseAnalyticsLauncher.setUserProperty("prefecture", userProperty.prefectureCode)
    firebaseAnalyticsLauncher.setUserProperty("birth_day", userProperty.dateOfBirth)
    firebaseAnalyticsLauncher.setUserProperty("rank", userProperty.rank)
    firebaseAnalyticsLauncher.setUserProperty("gender", userProperty.gender)
    firebaseAnalyticsLauncher.setUserProperty("sign_in", userProperty.signIn)
    firebaseAnalyticsLauncher.setUserProperty("credit_card_rank", userProperty.creditCardRank)
  }
}
