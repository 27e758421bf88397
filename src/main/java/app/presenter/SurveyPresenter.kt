/*
 * Loads a survey off the main thread and shows either the survey or an error in the view. load
 * sets up the web view first and then calls loadSurvey. All subscriptions share one
 * CompositeDisposable, which onPause clears and onDestroy disposes.
 */
package app.presenter

import app.ui.presenter.SurveyLifecyclePresenter
import app.ui.presenter.SurveyView
import app.usecase.SurveyUseCase
import jp.co.alvador.snowpeak.model.ui.Survey
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class SurveyPresenter(
    private val view: SurveyView,
    private val surveyUseCase: SurveyUseCase
) : SurveyLifecyclePresenter {

    private val disposables = CompositeDisposable()

    /**
     * The throwable is neither logged nor inspected, so every failure shows the same error.
     */
    private fun onSurveyError(throwable: Throwable) {
        view.showSurveyError()
    }

    private fun onSurveyLoaded(survey: Survey) {
        view.showSurvey(survey)
    }

    override fun onCancel() = view.close()

    override fun loadSurvey() {
        // The loading view is shown before subscribing; this presenter never calls a hide method
        // itself.
        view.showLoading()
        surveyUseCase.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                { onSurveyError(it) },
                { onSurveyLoaded(it) }
            )
            .addTo(disposables)
    }

    /**
     * Sets up the screen, then loads the survey.
     */
    fun load() {
        view.setupWebView()
        loadSurvey()
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun onPause() {
        disposables.clear()
    }
}
