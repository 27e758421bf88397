/*
 * Declares the category top screen's view for its presenter: a loading state with an optional top
 * image, the loaded content, an error, search and close. Both showImage and showLoading end in
 * showTopImage, and showLoading passes null, so the top image stays as it was while loading.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory

/**
 * View of the outdoor gear category top screen, driven by CategoryTopContract.
 */
interface CategoryTopView {
    /**
     * Loading state: toolbar shown, content hidden; a null item leaves the top image as it is.
     */
    fun showTopImage(categoryTopImageItem: CategoryTopImageItem?)

    fun showContent(
        categoryTopImageItem: CategoryTopImageItem,
        featuredProducts: List<FeaturedProduct>,
        productCategory: ProductCategory
    )

    fun showError(error: Throwable)

    fun openSearch()

    fun close()

    fun showImage(categoryTopImageItem: CategoryTopImageItem?) = showTopImage(categoryTopImageItem)

    fun showLoading() = showTopImage(null)
}

/**
 * The name FeaturedProductModule provides the view under.
 */
typealias FeaturedRouter = CategoryTopView
