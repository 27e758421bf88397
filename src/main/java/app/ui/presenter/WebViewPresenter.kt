package app.ui.presenter

/**
 * Loads the web page or reloads it.
 */
interface WebViewPresenter {
    fun loadPage()
    fun reload()

    fun onViewCreated()

    /**
     * The bar's back button when the web view has no page to go back to.
     */
    fun onBackClicked()
}
