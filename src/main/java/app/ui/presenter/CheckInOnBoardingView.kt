package app.ui.presenter

/**
 * Each step call takes the step's 1-based position and the number of steps.
 */
interface CheckInOnBoardingView {
    fun showStepOne(progress: Int, numberOfSteps: Int)
    fun showStepTwo(progress: Int, numberOfSteps: Int)
    fun showStepThree(progress: Int, numberOfSteps: Int)
    fun showStepFour(progress: Int, numberOfSteps: Int)
    fun openHelpPage()
    fun close()

    // The pages as app.presenter.StepPresenter names them: one to four, then the help page when it finishes.
    fun showBeginning(progress: Int, numberOfSteps: Int) = showStepOne(progress, numberOfSteps)
    fun showMiddle(progress: Int, numberOfSteps: Int) = showStepTwo(progress, numberOfSteps)
    fun showEnding(progress: Int, numberOfSteps: Int) = showStepThree(progress, numberOfSteps)
    fun showClosing(progress: Int, numberOfSteps: Int) = showStepFour(progress, numberOfSteps)
    fun finishOnboarding() = openHelpPage()
}
