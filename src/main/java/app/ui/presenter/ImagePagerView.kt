/*
 * Joins the pager view and the page callbacks into one view for the staff recommendation pager.
 * Its default methods route setAdapter to showImages, openLink to openOnlineStore and dismiss to
 * hideUi, so an implementation writes these three plus the transformer and page listener setters.
 */
package app.ui.presenter

import androidx.recyclerview.widget.RecyclerView

/**
 * The staff recommendation product pager screen: it shows the product images, opens a product's
 * online store page (the link of a page) and closes (a page swiped away).
 */
interface ImagePagerView : PageTransformView, StaffRecommendationView {
    fun showImages(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>)
    fun hideUi()
    fun openOnlineStore(url: String)

    override fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) = showImages(adapter)

    override fun openLink(url: String) = openOnlineStore(url)

    override fun dismiss() = hideUi()
}

/** The pager view as the recommendation module reads it from the fragment. */
typealias StaffRecommendationPageListener = ImagePagerView
