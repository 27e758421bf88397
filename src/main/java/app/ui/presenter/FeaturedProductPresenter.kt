/*
 * Featured products contract: loading, errors as a Throwable, and binding a category's top image
 * either alone or with its featured products and product category.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory

interface FeaturedProductPresenter {
    fun showLoading()
    fun hideLoading()

    fun showError(error: Throwable)

    fun showFeaturedProducts(
        categoryTopImageItem: CategoryTopImageItem,
        featuredProducts: List<FeaturedProduct>,
        productCategory: ProductCategory
    )

    fun bindCategoryTopImage(categoryTopImageItem: CategoryTopImageItem)
}
