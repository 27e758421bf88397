/*
 * Builds the apparel variant of TapPopularCategoryEvent from the item and sends it through the
 * shared EventTrackingUseCase. Outdoor Gear taps go through a sibling class.
 */
package usecase

import analytics.event.TapPopularCategoryEvent
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import javax.inject.Inject

/**
 * Logs a tap on a popular Apparel category of the products top.
 */
class PopularApparelItemTapFirebaseUseCase @Inject constructor(
    private val eventTrackingUseCase: EventTrackingUseCase,
) {
    fun log(item: PopularCategoryItem.Apparel) {
        eventTrackingUseCase.track(TapPopularCategoryEvent.apparel(item))
    }
}
