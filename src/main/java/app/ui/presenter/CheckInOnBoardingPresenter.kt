/*
 * Declares the onboarding dialog's view-created, tap and dismiss events, followed by the back,
 * reset, next, complete and cancel steps a step presenter walks.
 */
package app.ui.presenter

/**
 * Presenter of the check-in onboarding dialog: it picks the step the dialog shows and handles the
 * dialog's taps and its dismissal.
 */
interface CheckInOnBoardingPresenter {
    fun onViewCreated()

    fun onTopAreaClick()

    fun onCloseClick()

    fun onBottomClick()

    fun onFacilitiesClick()

    fun onDismiss()

    // The steps as app.presenter.StepPresenter walks them.
    fun onBack()

    fun onReset()

    fun onNext()

    fun onComplete()

    fun onCancel()
}
