package app.ui.presenter

/**
 * Web screen callbacks for loading, error and close.
 */
interface WebViewCallbacks {
    fun showLoading() {}
    fun showError() {}
    fun close()

    /**
     * Sets the bar and the web view up before the first page loads. The web view shows its own
     * loading and errors, so showLoading and showError do nothing by default.
     */
    fun setupView()

    fun loadPage()
}
