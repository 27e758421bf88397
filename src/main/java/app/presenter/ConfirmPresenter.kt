/*
 * On confirm, shows loading first and then tells the view it was confirmed; dismiss just closes
 * the view.
 */
package app.presenter

import app.ui.presenter.WebViewCallbacks
import app.ui.presenter.WebViewPresenter

class ConfirmPresenter(
    private val view: WebViewCallbacks
) : WebViewPresenter {

    override fun onDismiss() = view.close()

    override fun onConfirm() {
        view.showLoading()
        view.notifyConfirmed()
    }
}
