/*
 * Runs the check-in completion screen: effects start and stop with the view, both close and back
 * close it, and setState shows the state plus a background image chosen by the current hour.
 */
package app.presenter

import app.ui.presenter.CheckInCompleteContract
import app.ui.presenter.CheckInCompleteView
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import service.ZonedDateTimeProvider
import javax.inject.Inject

class CheckInCompletePresenter @Inject constructor(
    private val view: CheckInCompleteView,
    private val zonedDateTimeProvideService: ZonedDateTimeProvider
) : CheckInCompleteContract {

    /**
     * Inclusive hour ranges: 7 to 14 picks the day image and 15 to 16 the evening image; any other
     * hour, such as 17 or 3, falls through to night.
     */
    private val dayHours = 7..14
    private val eveningHours = 15..16

    override fun onStart() {
        view.setUp()
        view.startEffects()
    }

    override fun onStop() {
        view.tearDown()
        view.stopEffects()
    }

    override fun onCloseClicked() {
        view.close()
    }

    override fun onBackPressed() {
        view.close()
    }

    override fun setState(
        checkInCampFieldState: CheckInCampFieldState.Staff,
        images: CheckInToCampFieldCompleteImages
    ) {
        view.showCheckInState(checkInCampFieldState)
        // Only the hour of the provider's current time is used, so minutes never shift the choice;
        // 14:59 is still day.
        val currentHour = zonedDateTimeProvideService.now().hour

        val url = when {
            currentHour in dayHours -> images.dayImageUrl
            currentHour in eveningHours -> images.eveningImageUrl
            else -> images.nightImageUrl
        }

        view.showBackgroundImage(
            LoadableImage.of(
                url,
                placeHolderResId = R.drawable.check_in_complete_placeholder,
                R.drawable.ic_image_error_gray,
                R.drawable.ic_image_error_gray
            )
        )
    }
}
