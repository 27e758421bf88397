/*
 * Binds a swipe-dismissable staff recommendation card. It loads the image with an error callback,
 * and shows an animated link button only for a Link.Valid. Link clicks and swipe dismissal go to
 * the presenter view, and link clicks are also logged through the use case with a 1-based
 * position. unbindHolder cancels the image request and restores the default visibilities, so the
 * next bindItem starts from a known state.
 */
package app.ui.holder

import app.ui.adapter.ItemBinder
import android.view.View
import android.view.animation.AnimationUtils
import extension.ImageBinder
import extension.onClick
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.model.ui.Link
import jp.co.alvador.snowpeak.model.ui.StaffRecommendationProduct
import jp.co.alvador.snowpeak.ui.view.SwipeDismissConstraintLayout
import presenter.StaffRecommendationView
import usecase.StaffRecommendationUseCase

class StaffRecommendationBinder(
    private val useCase: StaffRecommendationUseCase,
    private val view: StaffRecommendationView
) : ItemBinder<StaffRecommendationProduct, StaffRecommendationHolder> {

    private val cache = CompositeDisposable()

    /**
     * Runs from the image load's failure callback. INVISIBLE keeps the image's space while the
     * error text shows in its place.
     */
    private fun showErrorState(holder: StaffRecommendationHolder) {
        holder.imageView.visibility = View.INVISIBLE
        holder.errorText.visibility = View.VISIBLE
    }

    private fun onLinkClicked(item: StaffRecommendationProduct, position: Int, view: View) {
        // The cast holds because the click listener is set only in the Link.Valid branch. The
        // position is logged 1-based, so adapter position 0 is sent as 1.
        useCase.logClick((item.link as Link.Valid).url, position + 1)
        this.view.openLink(item.link.url)
    }

    override fun bindItem(holder: StaffRecommendationHolder, item: StaffRecommendationProduct, position: Int) {
        // Clear the previous image before loading the new one
        val imageView = holder.imageView
        imageView.setImageDrawable(null)
        ImageBinder.loadWithCallback(imageView, item.image) { showErrorState(holder) }

        // Show and initialize the link button, when applicable
        when (val link = item.link) {
            // INVISIBLE keeps the button's space, so the card layout does not shift with or
            // without a link.
            Link.None -> holder.linkButton.visibility = View.INVISIBLE
            is Link.Valid -> with(holder.linkButton) {
                visibility = View.VISIBLE
                text = link.text
                startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fill_fade))
                // The listener captures this bind's item and position, and is replaced on each
                // bind.
                onClick { onLinkClicked(item, position, it) }
            }
        }

        // Initialize the dismiss listener
        with(holder.itemView as SwipeDismissConstraintLayout) {
            onDismissedListener = object : SwipeDismissConstraintLayout.OnDismissedListener {
                override fun onDismissed() {
                    view.dismiss()
                }
            }
        }
    }

    override fun unbindHolder(holder: StaffRecommendationHolder) {
        // Cancels any pending Glide request, so a late result cannot land in the recycled view.
        GlideApp.with(holder.imageView).clear(holder.imageView)
        cache.clear()

        // Restores the state bindItem starts from: the image visible and empty, the error text
        // hidden, and the button hidden until a valid link shows it.
        holder.imageView.setImageDrawable(null)
        holder.imageView.visibility = View.VISIBLE
        holder.errorText.visibility = View.INVISIBLE
        holder.linkButton.visibility = View.INVISIBLE
    }
}
