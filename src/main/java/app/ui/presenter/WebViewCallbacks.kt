package app.ui.presenter

/**
 * Web screen callbacks for loading, error and close.
 */
interface WebViewCallbacks {
    fun showLoading()
    fun showError()
    fun close()
}
