/*
 * View for the check-in confirmation screen. The first block lists what an implementation
 * provides. The default methods map the presenter's names onto those one to one, with no logic of
 * their own.
 */
package app.ui.presenter

import jp.co.alvador.snowpeak.model.ui.CheckInCampFieldState
import jp.co.alvador.snowpeak.model.ui.CheckInToCampFieldCompleteImages

interface CheckInCampFieldConfirmView {
    fun navigateToCamera()
    fun setupConfirmButton()
    fun enableButtons()
    fun disableButtons()
    fun showCompleteScreen(checkInCampFieldState: CheckInCampFieldState.Staff, completeImages: CheckInToCampFieldCompleteImages)
    fun navigateBack()
    fun hideKeyboard()
    fun setLightStatusBar()
    fun showLoading()
    fun showProgress()
    fun hideProgress()
    fun showUserInfo(checkInCampFieldState: CheckInCampFieldState.User)
    fun showMessageDialog()
    fun finishScreen()
    fun checkConfirmation()

    // The names CheckInCampFieldPresenter calls.
    fun setUp() = setLightStatusBar()
    fun tearDown() = hideKeyboard()
    fun exitCheckIn() = finishScreen()
    fun goBack() = navigateBack()
    /**
     * Setting the views up only hides the progress indicator.
     */
    fun initViews() = hideProgress()
    /**
     * initListeners and enableInput both end in enableButtons.
     */
    fun initListeners() = enableButtons()
    fun showCheckInState(checkInCampFieldState: CheckInCampFieldState.User) = showUserInfo(checkInCampFieldState)
    fun disableInput() = disableButtons()
    fun enableInput() = enableButtons()
    fun showError() = showMessageDialog()
    /**
     * showError and showPreconditionError open the same message dialog, so the dialog cannot tell
     * them apart.
     */
    fun showPreconditionError() = showMessageDialog()
    /**
     * The scanned code was not found: back to the camera to scan again.
     */
    fun requestRetry() = navigateToCamera()
    fun showComplete(checkInCampFieldState: CheckInCampFieldState.Staff, completeImages: CheckInToCampFieldCompleteImages) =
        showCompleteScreen(checkInCampFieldState, completeImages)
}
