package app.port

/** The loader of a style category's pictures, as StyleCategoryModule binds it. */
typealias StyleRepository = presenter.CategoryPresenter
