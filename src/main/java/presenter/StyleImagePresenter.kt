package presenter

/** The picture pager's presenter as StyleImageFragment injects it. */
typealias StyleImagePresenter = app.ui.presenter.StyleCategoryPresenter
