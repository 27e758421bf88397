/*
 * These aliases let code in app.domain name the usecase types under this package.
 */
package app.domain

/** The user-property use cases stand in package usecase. */
typealias SetUserPropertyUseCase = usecase.SetUserPropertyUseCase

typealias ClearUserPropertyUseCase = usecase.ClearUserPropertyUseCase
