package app.ui.presenter

import app.page.ProductsPage
import jp.co.alvador.snowpeak.model.ui.StyleCategory

/**
 * A products page that adds loading state and shows a style category.
 */
interface StyleCategoryView : ProductsPage {
    fun showLoading()
    fun hideLoading()

    fun showStyleCategory(category: StyleCategory)
}
