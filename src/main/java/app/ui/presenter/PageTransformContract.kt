/*
 * Maps the pager presenter's start and dispose onto attach and detach, so an implementation
 * overrides only those two.
 */
package app.ui.presenter

/**
 * A pager presenter that attaches its adapter, page transformer and page listener to the view.
 */
interface PageTransformContract : StaffRecommendationPresenter {
    fun attach()
    fun detach()

    override fun start() = attach()

    override fun dispose() = detach()
}
