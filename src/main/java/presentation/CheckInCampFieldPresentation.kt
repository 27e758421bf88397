/*
 * Aliases the check-in screens' contracts from app.ui.presenter, so fragments in this package can
 * use them without new types.
 */
package presentation

/**
 * The check-in screens' presenters and views, under the names their fragments import.
 */
typealias CheckInCampFieldCompletePresenter = app.ui.presenter.CheckInCompleteContract
typealias CheckInCampFieldCompleteView = app.ui.presenter.CheckInCompleteView
typealias CampFieldPlanSelectPresenter = app.ui.presenter.CampFieldPlanPresenterContract
typealias CampFieldPlanSelectView = app.ui.presenter.CampFieldPlanView
