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
}
