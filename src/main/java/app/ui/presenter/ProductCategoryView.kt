/*
 * View for the product category screen: loading, errors, the men's and women's category pagers
 * with the top image, search navigation and closing.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem

interface ProductCategoryView {
    /**
     * The no-argument showLoading and the nullable-item showLoading are separate members, and an
     * implementation must provide both.
     */
    fun showLoading()
    fun showError(error: Throwable)

    fun showCategories(
        categoryTopImageItem: CategoryTopImageItem,
        menCategoryItem: ApparelCategoryViewPagerItem,
        womenCategoryItem: ApparelCategoryViewPagerItem
    )

    fun bindCategoryTopImage(categoryTopImageItem: CategoryTopImageItem)

    fun close()

    /**
     * Loading state; a null item leaves the top image as it is.
     */
    fun showLoading(categoryTopImageItem: CategoryTopImageItem?)

    /**
     * Takes the same arguments as showCategories.
     */
    fun showContent(
        categoryTopImageItem: CategoryTopImageItem,
        menCategoryItem: ApparelCategoryViewPagerItem,
        womenCategoryItem: ApparelCategoryViewPagerItem
    )

    fun navigateToSearch()
}
