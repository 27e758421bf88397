/*
 * A pass-through presenter for the apparel category screen. Every call goes straight to the
 * injected view except hideLoading, which does nothing, and a type alias exposes the class under a
 * second name for binding.
 */
package app.presenter

import app.ui.presenter.ProductCategoryPresenter
import app.ui.presenter.ProductCategoryView
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.ui.ApparelCategoryViewPagerItem
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem

/**
 * Presenter of the apparel category screen: forwards each call to the view and keeps no state.
 * The screen loads its data itself and hands the results in through showCategories and showError.
 */
class ApparelCategoryPresenter @Inject constructor(
    private val view: ProductCategoryView
) : ProductCategoryPresenter {

    /**
     * The top image may be null and is passed to the view unchanged, so the view decides how to
     * show loading with or without it.
     */
    override fun start(categoryTopImageItem: CategoryTopImageItem?) = view.showLoading(categoryTopImageItem)

    /**
     * Calls the view's no-argument showLoading, not the overload that start uses.
     */
    override fun showLoading() = view.showLoading()

    /**
     * The view leaves its loading state through showCategories or showError, so there is nothing
     * separate to hide.
     */
    override fun hideLoading() = Unit

    override fun showError(error: Throwable) = view.showError(error)

    /**
     * The men's and women's items arrive together, so the view fills both pager pages in one call.
     */
    override fun showCategories(
        categoryTopImageItem: CategoryTopImageItem,
        menCategoryItem: ApparelCategoryViewPagerItem,
        womenCategoryItem: ApparelCategoryViewPagerItem
    ) = view.showCategories(categoryTopImageItem, menCategoryItem, womenCategoryItem)

    override fun bindCategoryTopImage(categoryTopImageItem: CategoryTopImageItem) =
        view.bindCategoryTopImage(categoryTopImageItem)

    /**
     * Back closes the screen at once; the presenter has no state to save.
     */
    override fun onBackClicked() = view.close()

    override fun onSearchClicked() = view.navigateToSearch()
}

/**
 * The name CampFieldModule binds the presenter under.
 */
typealias CampFieldPresenterImpl = ApparelCategoryPresenter
