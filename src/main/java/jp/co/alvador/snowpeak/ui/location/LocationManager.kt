/*
 * Declares a location source that answers one-shot requests through optional success, failure and
 * cancel callbacks, and pushes continuous updates to registered listeners between startUpdates and
 * stopUpdates.
 */
package jp.co.alvador.snowpeak.ui.location

interface LocationManager {

    fun cancel()

    fun getCurrentLocation(
        onSuccess: ((LocationUpdate) -> Unit)? = null,
        onFailure: ((Exception) -> Unit)? = null,
        onCanceled: (() -> Unit)? = null
    )

    fun startUpdates()

    fun stopUpdates()

    fun addLocationListener(listener: LocationListener)
    fun removeLocationListener(listener: LocationListener)

    data class LocationUpdate(val latitude: Double, val longitude: Double)

    interface LocationListener {
        fun onLocationUpdate(locationUpdate: LocationUpdate)
        fun onFailure(exception: Exception)
        fun onCanceled()
    }

    /**
     * The message states, in Japanese, that no location update arrived for the given number of
     * milliseconds after a successful subscription.
     */
    class TimeOutException(timeOutDurationMillis: Long) : Exception("購読処理がタイムアウトしました。購読成功後${timeOutDurationMillis}ms間位置情報の更新がありませんでした。")
}
