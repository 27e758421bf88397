/*
 * Declares the pager presenter's two lifecycle calls, which PageTransformContract maps onto attach
 * and detach.
 */
package app.ui.presenter

/**
 * Presenter of the staff recommendation product pager: [start] once the view exists, [dispose]
 * when it goes.
 */
interface StaffRecommendationPresenter {
    fun start()
    fun dispose()
}
