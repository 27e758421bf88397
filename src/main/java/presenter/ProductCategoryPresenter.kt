/*
 * Aliases the category top contract and view for ProductCategoryFragment2; it adds no types.
 */
package presenter

/**
 * The names ProductCategoryFragment2 uses for the outdoor gear category top presenter and view.
 */
typealias ProductCategoryPresenter = app.ui.presenter.CategoryTopContract

typealias ProductCategoryPresenterView = app.ui.presenter.CategoryTopView
