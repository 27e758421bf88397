package app.ui.presenter

/**
 * Loads the web page or reloads it.
 */
interface WebViewPresenter {
    fun loadPage()
    fun reload()
}
