/*
 * Declares the category top screen's presenter events and forwards the screen's own names to them
 * through default methods: onViewCreated to onImageClicked, onContentLoaded to onLoaded and
 * onBackClicked to onCloseClicked. An implementation overrides only the abstract members, and the
 * typealias lets the module bind it under another name.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.ProductCategory

/**
 * Presenter of the outdoor gear category top screen (ProductCategoryFragment2). The screen loads
 * its data itself and reports the result through onContentLoaded or onError.
 */
interface CategoryTopContract {
    fun onCloseClicked()

    fun onImageClicked(categoryTopImageItem: CategoryTopImageItem?)

    fun onLoading()

    fun onError(error: Throwable)

    /**
     * Gets the three parts of the loaded content in one call rather than one by one.
     */
    fun onLoaded(
        categoryTopImageItem: CategoryTopImageItem,
        featuredProducts: List<FeaturedProduct>,
        productCategory: ProductCategory
    )

    fun onSearchClicked()

    /**
     * The view is created: the top image passed to the screen (may be null) is shown while loading.
     */
    fun onViewCreated(categoryTopImageItem: CategoryTopImageItem?) = onImageClicked(categoryTopImageItem)

    fun onContentLoaded(
        categoryTopImageItem: CategoryTopImageItem,
        featuredProducts: List<FeaturedProduct>,
        productCategory: ProductCategory
    ) = onLoaded(categoryTopImageItem, featuredProducts, productCategory)

    fun onBackClicked() = onCloseClicked()
}

/**
 * The name FeaturedProductModule binds the presenter under.
 */
typealias FeaturedPresenter = CategoryTopContract
