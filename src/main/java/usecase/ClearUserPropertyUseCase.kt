/*
 * invoke forwards to clearUserProperties, so useCase() and the named call do the same thing.
 */
package usecase

/**
 * Clears the user properties sent to analytics, as on sign-out.
 */
interface ClearUserPropertyUseCase {
    fun clearUserProperties()

    operator fun invoke() = clearUserProperties()
}
