package presenter

/** The style category presenter as StyleCategoryFragment injects it. */
typealias StyleCategoryPresenter = app.ui.presenter.StyleCategoryContract
