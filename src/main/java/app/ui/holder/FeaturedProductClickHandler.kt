/*
 * Handles a tap on a featured product image: records a tracking event with the product name, then
 * opens that product's detail screen from the fragment with slide animations.
 */
package app.ui.holder

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import analytics.event.TapPickupProductOnGearTopEvent
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.ui.activity.ProductDetailActivity
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryFragment
import usecase.EventTrackingUseCase

class FeaturedProductClickHandler @Inject constructor(private val fragment: ProductCategoryFragment) : ItemBinder<ImageView, FeaturedProduct> {

    /**
     * This field is injected, so it must be set before bind runs, or the lateinit access throws.
     */
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    override fun bind(view: ImageView, item: FeaturedProduct, position: Int) {
        // With no context, as when the fragment is detached, nothing is tracked or opened.
        val context = fragment.context ?: return
        val params = TapPickupProductOnGearTopEvent(item.name)
        eventTrackingUseCase.track(params)
        val options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_from_right, R.anim.slide_to_left)
        val intent = ProductDetailActivity.createIntent(context, item.code)
        fragment.startActivity(intent, options.toBundle())
    }
}
