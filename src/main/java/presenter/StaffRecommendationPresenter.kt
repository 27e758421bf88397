/*
 * Aliases three staff recommendation contracts from app.ui.presenter; it adds no types.
 */
package presenter

/** The staff recommendation pager's presenter and views, under the names their callers use. */
typealias StaffRecommendationPresenter = app.ui.presenter.StaffRecommendationPresenter

typealias ImagePagerView = app.ui.presenter.ImagePagerView

typealias StaffRecommendationView = app.ui.presenter.StaffRecommendationView
