/*
 * A BaseView that also receives StyleCategoryAdapter's style clicks and can show an error.
 */
package app.ui.presenter

import app.ui.adapter.StyleCategoryAdapter

interface StyleCategoryScreen : BaseView, StyleCategoryAdapter.StyleClickListener {
    fun showError()
}
