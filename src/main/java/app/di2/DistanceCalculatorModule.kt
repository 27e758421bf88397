package app.di2

import android.content.Context
import app.repository.DeviceTokenRepository
import app.storage.DeviceTokenStore

/**
 * Builds a new DeviceTokenStore from the given context on every call.
 */
class DistanceCalculatorModule {
    fun provideDistanceCalculator(
        context: Context
    ): DeviceTokenRepository = DeviceTokenStore(context)
}
