/*
 * execute forwards straight to the tracker's execute, adding no data or conditions of its own.
 */
package usecase

import javax.inject.Inject

/**
 * Logs that the sign-up page was opened from the check-in history's please-login screen.
 */
class ViewSignUpUseCase @Inject constructor(
    private val tracker: ViewSignUpFromCheckinHistoryTracker,
) {
    fun execute() {
        tracker.execute()
    }
}
