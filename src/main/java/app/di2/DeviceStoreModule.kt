package app.di2

import analytics.FirebaseEventLogger
import usecase.EventTrackingUseCase

/**
 * Exposes FirebaseEventLogger as EventTrackingUseCase; callers see only the interface.
 */
class DeviceStoreModule {
    fun bindDeviceStore(impl: FirebaseEventLogger): EventTrackingUseCase = impl
}
