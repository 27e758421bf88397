/*
 * View for the check-in completion screen. Implementations provide the staff state and image
 * display, four action callbacks and close. The defaults map setUp and tearDown onto the primary
 * action and dismiss, and startEffects and stopEffects onto the secondary action and finish.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.LoadableImage

interface CheckInCompleteView {
    fun showCheckInState(checkInCampFieldState: CheckInCampFieldState.Staff)
    fun showCompleteImage(completeImage: LoadableImage)
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onDismiss()
    fun onFinish()
    fun close()

    // The names CheckInCompletePresenter calls.
    fun setUp() = onPrimaryAction()
    fun startEffects() = onSecondaryAction()
    fun tearDown() = onDismiss()
    fun stopEffects() = onFinish()
    fun showBackgroundImage(image: LoadableImage) = showCompleteImage(image)
}

/**
 * The completion screen's view (CheckInCampFieldCompleteFragment).
 */
typealias CheckInCampFieldCompleteView = CheckInCompleteView
