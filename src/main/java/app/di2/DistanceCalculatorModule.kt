/*
 * Provides DeviceTokenRepository by constructing DeviceTokenStore directly from Context, so each
 * request without a scope builds a new store.
 */
package app.di2

import android.content.Context
import app.repository.DeviceTokenRepository
import app.storage.DeviceTokenStore
import dagger.Module
import dagger.Provides

@Module
class DistanceCalculatorModule {
    @Provides
    fun provideDistanceCalculator(
        context: Context
    ): DeviceTokenRepository = DeviceTokenStore(context)
}
