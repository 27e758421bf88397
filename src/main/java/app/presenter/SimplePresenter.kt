/*
 * Passes refresh and empty requests straight to the view and keeps no state of its own.
 */
package app.presenter

import app.ui.presenter.SimplePresenterContract
import app.ui.presenter.SimpleView

class SimplePresenter(private val view: SimpleView) : SimplePresenterContract {

    override fun onRefresh() = view.refresh()

    override fun onEmpty() = view.showEmpty()
}
