package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.Survey

/**
 * Survey screen contract covering loading, content, error and close.
 */
interface SurveyView {
    fun showLoading()
    fun showSurvey(survey: Survey)
    fun close()
    fun showError()

    /**
     * Sets up the toolbar's close button and the web view before the survey loads.
     */
    fun setupWebView()

    /**
     * The survey could not be loaded.
     */
    fun showSurveyError() = showError()
}
