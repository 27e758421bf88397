/*
 * Builds the outdoorGear variant of TapPopularCategoryEvent from the item and sends it through the
 * shared EventTrackingUseCase. Apparel taps go through a sibling class.
 */
package usecase

import analytics.event.TapPopularCategoryEvent
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem
import javax.inject.Inject

/**
 * Logs a tap on a popular Outdoor Gear category of the products top.
 */
class PopularOutdoorGearItemTapFirebaseUseCase @Inject constructor(
    private val eventTrackingUseCase: EventTrackingUseCase,
) {
    fun log(item: PopularCategoryItem.OutdoorGear) {
        eventTrackingUseCase.track(TapPopularCategoryEvent.outdoorGear(item))
    }
}
