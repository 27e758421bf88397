package app.interactor

/** Packs a category's pictures into the list's rows (StyleCategoryModule.provideCategoryRepository). */
typealias StyleCategoryRepository = app.browse.ItemPacker
