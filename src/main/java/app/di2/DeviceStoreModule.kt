/*
 * Binds EventTrackingUseCase to the injected FirebaseEventLogger, returned unchanged as that
 * interface.
 */
package app.di2

import analytics.FirebaseEventLogger
import usecase.EventTrackingUseCase
import dagger.Module
import dagger.Provides

@Module
class DeviceStoreModule {
    @Provides
    fun bindDeviceStore(impl: FirebaseEventLogger): EventTrackingUseCase = impl
}
