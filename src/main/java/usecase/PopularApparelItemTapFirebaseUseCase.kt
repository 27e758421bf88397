package usecase

import analytics.event.TapPopularCategoryEvent
import jp.co.alvador.snowpeak.model.ui.PopularCategoryItem

/**
 * Logs a tap on a popular Apparel category of the products top.
 */
class PopularApparelItemTapFirebaseUseCase(
    private val eventTrackingUseCase: EventTrackingUseCase,
) {
    fun log(item: PopularCategoryItem.Apparel) {
        eventTrackingUseCase.track(TapPopularCategoryEvent.apparel(item))
    }
}
