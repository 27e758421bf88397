/*
 * The Single yields one Survey or ends in an error.
 */
package usecase

import io.reactivex.rxjava3.core.Single
import jp.co.alvador.snowpeak.model.ui.Survey

/**
 * Source of the survey to show; implemented by analytics.SurveyRepository.
 */
interface SurveySource {
    fun fetchSurvey(): Single<Survey>
}
