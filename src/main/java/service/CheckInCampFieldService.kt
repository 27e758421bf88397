/*
 * Builds the check-in request body from the detail, the plan, the location and the device size,
 * and posts it for one camp field.
 */
package service

import app.api.SnowPeakApi2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.CampFieldCheckInDetail
import jp.co.alvador.snowpeak.model.CampFieldId
import jp.co.alvador.snowpeak.model.CampFieldLocation
import jp.co.alvador.snowpeak.model.api.CampFieldCheckInPayload
import jp.co.alvador.snowpeak.model.api.CampFieldCheckInResponse
import jp.co.alvador.snowpeak.model.api.DeviceSize

/**
 * Sends a camp field check-in to the API: the scanned code, the chosen plan, the place where the user stands and the
 * size of the completion images to return (the device size, in lower case).
 */
class CheckInCampFieldService @Inject constructor(private val apiClient: SnowPeakApi2) {
    /**
     * Returns the API's Single with subscribeOn(io), so the call runs on RxJava's io scheduler
     * whichever thread subscribes. Callers pick their own observeOn for the result. The image size
     * is the device size's enum name in lower case.
     */
    fun checkIn(
        detail: CampFieldCheckInDetail,
        campFieldId: CampFieldId,
        location: CampFieldLocation,
        deviceSize: DeviceSize,
    ): Single<CampFieldCheckInResponse> =
        apiClient.submitCampFieldCheckIn(
            campFieldId.toString(),
            CampFieldCheckInPayload(
                code = detail.code,
                planId = detail.planId.toString(),
                location = location,
                imageSize = deviceSize.name.lowercase(),
                platform = PLATFORM,
            ),
        ).subscribeOn(Schedulers.io())

    private companion object {
        // Sent as the platform field of every check-in payload.
        const val PLATFORM = "android"
    }
}
