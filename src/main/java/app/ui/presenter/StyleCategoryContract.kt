/*
 * Declares the style category presenter as a Disposable with attach, detach and reload, and maps
 * StyleCategoryFragment's start, load and destroy onto reload, attach and dispose. The aliases
 * give the names under which StyleCategoryModule binds the presenter and reads the view.
 */
package app.ui.presenter

import io.reactivex.rxjava3.disposables.Disposable
import jp.co.alvador.snowpeak.model.ui.StyleCategory

/**
 * The style category screen's presenter: [reload] requests the category's pictures, [attach] binds the view to the
 * screen's state and [detach] unbinds it; dispose ends everything.
 */
interface StyleCategoryContract : Disposable {
    fun attach()

    fun detach()

    fun reload(category: StyleCategory)

    /** StyleCategoryFragment's names: start loads when the fragment is created, load binds its view. */
    fun start(category: StyleCategory) = reload(category)

    fun load() = attach()

    fun destroy() = dispose()
}

/** The style category presenter as StyleCategoryModule binds it. */
typealias StyleCategoryPresenterApi = StyleCategoryContract

/** The style category list's view, as StyleCategoryModule reads it from the fragment (its stateView). */
typealias StyleCategoryRouter = StyleCategoryView
