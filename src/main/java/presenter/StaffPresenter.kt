/*
 * Aliases the staff detail contract and callback; it adds no new types.
 */
package presenter

/** The staff detail screen's presenter and view, under the names StaffDetailFragment uses. */
typealias StaffPresenter = app.ui.presenter.StaffDetailPresenter

typealias StaffPresenterCallback = app.ui.presenter.StaffDetailCallback
