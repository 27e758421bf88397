package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem

/**
 * Presenter side of the product category screen. showCategories takes the top image plus the men's
 * and women's pager items.
 */
interface ProductCategoryPresenter {
    fun showLoading()
    fun hideLoading()
    fun showError(error: Throwable)
    fun showCategories(
        categoryTopImageItem: CategoryTopImageItem,
        menCategoryItem: ApparelCategoryViewPagerItem,
        womenCategoryItem: ApparelCategoryViewPagerItem
    )

    fun bindCategoryTopImage(categoryTopImageItem: CategoryTopImageItem)

    /**
     * The screen's view is created; the top image item passed to the screen may be null.
     */
    fun start(categoryTopImageItem: CategoryTopImageItem?)

    fun onBackClicked()

    fun onSearchClicked()
}
