package app.presenter

/** The style category presenter as the picture pager reads its pictures from it. */
typealias BaseStyleCategoryPresenter = StyleCategoryItemsProvider
