/*
 * Declares the two page callbacks that ImagePagerView routes to openOnlineStore and hideUi.
 */
package app.ui.presenter

/**
 * What a staff recommendation product page asks of its screen: open a product link, or close
 * after a swipe-dismiss.
 */
interface StaffRecommendationView {
    fun openLink(url: String)
    fun dismiss()
}
