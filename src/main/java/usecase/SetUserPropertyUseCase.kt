/*
 * A single invoke takes every property at once, bundled as one AnalyticsUserProperty.
 */
package usecase

import jp.co.alvador.snowpeak.model.ui.AnalyticsUserProperty

/**
 * Sends the signed-in user's properties to analytics.
 */
interface SetUserPropertyUseCase {
    operator fun invoke(userProperty: AnalyticsUserProperty)
}
