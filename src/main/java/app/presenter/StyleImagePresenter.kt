package app.presenter

/** The picture pager's presenter that PresenterBinding binds. */
typealias StyleImagePresenter = StyleCategoryPresenter2
