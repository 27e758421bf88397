/*
 * Exposes the survey source's fetch as a Single for the survey screen, under the DI name
 * SurveyInteractor. Each call of load returns the source's Single unchanged, so its value and its
 * errors reach the subscriber as the source emits them.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.ui.Survey
import usecase.SurveySource

/**
 * The survey source as the DI modules name it (SurveyFragmentModule binds analytics.SurveyRepository to it).
 */
typealias SurveyInteractor = SurveySource

/**
 * Loads the survey that the survey screen shows.
 */
class SurveyUseCase @Inject constructor(
    private val surveyInteractor: SurveyInteractor
) {
    fun load(): Single<Survey> = surveyInteractor.fetchSurvey()
}
