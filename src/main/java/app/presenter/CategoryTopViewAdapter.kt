/*
 * Forwards each category-top contract callback straight to the matching CategoryTopView method,
 * with no state or transformation of its own, so the view alone decides how loading, errors and
 * content are rendered.
 */
package app.presenter

import app.ui.presenter.CategoryTopContract
import app.ui.presenter.CategoryTopView
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory
import javax.inject.Inject

class CategoryTopViewAdapter @Inject constructor(private val view: CategoryTopView): CategoryTopContract {
    override fun onCloseClicked() {
        view.close()
    }

    /**
     * A null item is passed through to the view unchanged; no check is made here.
     */
    override fun onImageClicked(categoryTopImageItem: CategoryTopImageItem?) {
        view.showImage(categoryTopImageItem)
    }

    override fun onLoading() {
        view.showLoading()
    }

    override fun onError(error: Throwable) {
        view.showError(error)
    }

    override fun onLoaded(
        categoryTopImageItem: CategoryTopImageItem,
        featuredProducts: List<FeaturedProduct>,
        productCategory: ProductCategory
    ) {
        view.showContent(categoryTopImageItem, featuredProducts, productCategory)
    }

    override fun onSearchClicked() {
        view.openSearch()
    }
}
