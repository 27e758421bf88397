/*
 * Forwards each event to the view: creation sets the view up and then loads the page, reload loads
 * it the same way, and back closes the screen.
 */
package app.ui.presenter

/**
 * Drives the web view screen: sets the view up and loads the page once its view exists, reloads
 * on request, and closes the screen on back.
 */
class WebPagePresenter(
    private val view: WebViewCallbacks
) : WebViewPresenter {

    override fun onViewCreated() {
        view.setupView()
        loadPage()
    }

    override fun loadPage() = view.loadPage()

    override fun reload() = view.loadPage()

    override fun onBackClicked() = view.close()
}
