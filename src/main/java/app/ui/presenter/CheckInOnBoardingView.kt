package app.ui.presenter

/**
 * Each progress call takes the current value and the total.
 */
interface CheckInOnBoardingView {
    fun showProgress(currentProgress: Int, allProgress: Int)
    fun updateProgress(currentProgress: Int, allProgress: Int)
    fun setProgress(currentProgress: Int, allProgress: Int)
    fun showProgressLabel(currentProgress: Int, allProgress: Int)
    fun showComplete()
    fun close()
}
