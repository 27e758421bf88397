/*
 * Declares the completion screen's presenter: start and stop, the close and back events, and
 * setState, which takes the staff step's state and the completion images. The screen calls setUp,
 * a default method that forwards to setState.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages

/**
 * Presenter of the check-in completion screen (CheckInCompletePresenter): shows the earned points and the image of
 * the hour, and closes the check-in.
 */
interface CheckInCompleteContract {
    fun onStart()
    fun onStop()
    fun onCloseClicked()
    fun onBackPressed()
    fun setState(checkInCampFieldState: CheckInCampFieldState.Staff, images: CheckInToCampFieldCompleteImages)

    // The name the completion screen calls.
    fun setUp(checkInCampFieldState: CheckInCampFieldState.Staff, images: CheckInToCampFieldCompleteImages) =
        setState(checkInCampFieldState, images)
}
