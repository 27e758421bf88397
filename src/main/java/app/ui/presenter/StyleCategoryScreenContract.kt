/*
 * Declares the style top presenter as the adapter's style click listener, so taps on a category
 * reach it directly, and makes setupGrid reachable as load too. The aliases name the presenter for
 * CheckInModule and the grid view, which is presentation.StyleGridCallbacks under both names.
 */
package app.ui.presenter

import app.ui.adapter.StyleCategoryAdapter

/**
 * The style top's presenter: [setupGrid] gives the grid its adapter and span sizes, and a tapped category
 * (onStyleClick) opens that category's pictures.
 */
interface StyleCategoryScreenContract : StyleCategoryAdapter.StyleClickListener {
    fun setupGrid()

    /** StyleFragment's name for [setupGrid]. */
    fun load() = setupGrid()
}

/** The style top's presenter as CheckInModule binds it. */
typealias StylePresenter = StyleCategoryScreenContract

/** The style top's grid, as its presenter drives it. */
typealias StyleCategoryScreenView = presentation.StyleGridCallbacks

/** The style top's grid as CheckInModule reads it from the fragment. */
typealias StyleView = presentation.StyleGridCallbacks
