/*
 * Maps the picture pager fragment's start and dispose onto bindView and unbind; PresenterContract
 * is the name under which PresenterBinding binds it.
 */
package app.ui.presenter

/**
 * The style picture pager's presenter: [bindView] gives the pager its adapter, page transformer and page listener.
 * StyleImageFragment calls [start] and [dispose].
 */
interface StyleCategoryPresenter {
    fun bindView()

    fun unbind()

    fun start() = bindView()

    fun dispose() = unbind()
}

/** The picture pager's presenter as PresenterBinding binds it. */
typealias PresenterContract = StyleCategoryPresenter
