/*
 * Declares the survey presenter's load, cancel, pause and destroy calls, with the toolbar's close
 * forwarded to onCancel. The aliases give SurveyFragmentModule's names for the presenter and for
 * SurveyView.
 */
package app.ui.presenter

/**
 * Presenter of the survey screen, driven by the fragment's lifecycle.
 */
interface SurveyLifecyclePresenter {
    fun loadSurvey()
    fun onCancel()
    fun onDestroy()
    fun onPause()

    /**
     * The close button of the toolbar.
     */
    fun onCloseClicked() = onCancel()
}

/**
 * The survey presenter as SurveyFragmentModule names it.
 */
typealias SurveyPresenterContract = SurveyLifecyclePresenter

/**
 * The survey screen's view as SurveyFragmentModule names it (SurveyFragment.surveyCallbacks).
 */
typealias SurveyCallbacks = SurveyView
