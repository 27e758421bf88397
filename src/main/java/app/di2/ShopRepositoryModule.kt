package app.di2

import analytics.FirebaseUserPropertyReset
import app.domain.ClearUserPropertyUseCase

/**
 * Exposes FirebaseUserPropertyReset as ClearUserPropertyUseCase; callers see only the interface.
 */
class ShopRepositoryModule {
    fun bindShopRepository(impl: FirebaseUserPropertyReset): ClearUserPropertyUseCase = impl
}
