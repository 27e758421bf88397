/*
 * Binds ClearUserPropertyUseCase to the injected FirebaseUserPropertyReset, returned unchanged as
 * the use case.
 */
package app.di2

import analytics.FirebaseUserPropertyReset
import usecase.ClearUserPropertyUseCase
import dagger.Module
import dagger.Provides

@Module
class ShopRepositoryModule {
    @Provides
    fun bindShopRepository(impl: FirebaseUserPropertyReset): ClearUserPropertyUseCase = impl
}
