package app.presenter

import app.ui.presenter.SurveyLifecyclePresenter
import app.ui.presenter.SurveyView
import app.usecase.SurveyUseCase
import jp.co.alvador.snowpeak.model.ui.Survey

class SurveyPresenter(
    private val view: SurveyView,
    private val surveyUseCase: SurveyUseCase
) : SurveyLifecyclePresenter {

    private val disposables = c8.a_2()

    /**
     * The throwable is not inspected, so every failure shows the same error.
     */
    private fun onSurveyError(throwable: Throwable) {
        view.showSurveyError()
    }

    private fun onSurveyLoaded(survey: Survey) {
        view.showSurvey(survey)
    }

    override fun onCancel() = view.close()

    override fun loadSurvey() {
        // Loading is shown before the request is added to disposables.
        view.showLoading()
        s8.a_2.a(
            s8.d_2.e(
                surveyUseCase.load()
                    .y(x8.a_2.b())
                    .u(a8.b_2.d()),
                { onSurveyError(it) },
                { onSurveyLoaded(it) }
            ),
            disposables
        )
    }

    override fun onDestroy() {
        disposables.e()
    }

    override fun onPause() {
        disposables.d()
    }
}
