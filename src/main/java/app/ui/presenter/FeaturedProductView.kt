/*
 * View for the featured products screen: loading, errors, the top image with its products and
 * category, binding the top image alone, and closing.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory

interface FeaturedProductView {
    fun showLoading()
    fun showError(error: Throwable)

    fun showFeaturedProducts(
        categoryTopImageItem: CategoryTopImageItem,
        featuredProducts: List<FeaturedProduct>,
        productCategory: ProductCategory
    )

    fun bindCategoryTopImage(categoryTopImageItem: CategoryTopImageItem)

    fun close()
}
