/*
 * Parameterless execute; in this package, ViewSignUpUseCase is the one that calls it.
 */
package usecase

/**
 * Logs that sign-up was opened from the check-in history. Implemented by
 * analytics.ViewSignUpFromCheckinHistoryAnalytics.
 */
interface ViewSignUpFromCheckinHistoryTracker {
    fun execute()
}
