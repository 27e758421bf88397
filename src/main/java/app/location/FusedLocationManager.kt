/*
 * Implements the app's location service on Google Play services. It gives one-shot fixes through
 * getCurrentLocation and continuous updates that fan out to the registered listeners. The identity
 * of one LocationCallback marks the current update session, and the asynchronous settings and
 * request callbacks compare against it so that answers for a stopped or replaced session are
 * dropped. stopUpdates ends the session and its timer. cancel also aborts pending one-shot
 * requests and forgets all listeners. Task listeners without an executor run on the main thread,
 * as does the timeout handler.
 */
package app.location

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import jp.co.alvador.snowpeak.ui.location.LocationManager
import javax.inject.Inject

/**
 * The app's LocationManager over the fused location client. startUpdates checks the location settings first (a
 * ResolvableApiException reaches the listeners' onFailure, so the screen can ask the user to turn location on), then
 * streams high-accuracy fixes to the listeners; when no fix arrives within [TIME_OUT_MILLIS] of the subscription, the
 * listeners get a TimeOutException. Callers hold the location permission.
 */
@SuppressLint("MissingPermission")
class FusedLocationManager @Inject constructor(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
) : LocationManager {

    /**
     * The set keeps insertion order and holds no duplicates, so a listener added twice is notified
     * once, in the order it was first added.
     */
    private val listeners = linkedSetOf<LocationManager.LocationListener>()
    /**
     * Holds the pending one-shot requests so that cancel can abort them. Each entry removes itself
     * when its task completes.
     */
    private val cancellationTokens = mutableListOf<CancellationTokenSource>()
    /**
     * The handler is bound to the main looper, so the timeout fires on the same thread as the task
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can find and drop the posted timeout.
     */
    private val timeOut = Runnable { notifyListeners { it.onFailure(LocationManager.TimeOutException(TIME_OUT_MILLIS)) } }
    /**
     * The current session's identity, or null while updates are stopped.
     */
    private var locationCallback: LocationCallback? = null

    private val locationRequest: LocationRequest
        get() = LocationRequest().apply {
            setPriority(PRIORITY_HIGH_ACCURACY)
            setInterval(5_000L)
            setFastestInterval(1_000L)
        }

    override fun getCurrentLocation(
        onSuccess: ((LocationManager.LocationUpdate) -> Unit)?,
        onFailure: ((Exception) -> Unit)?,
        onCanceled: (() -> Unit)?
    ) {
        // The token is registered before the request starts, so a cancel during the wait can reach
        // it.
        val cancellationToken = CancellationTokenSource().also { cancellationTokens.add(it) }
        fusedLocationClient.getCurrentLocation(PRIORITY_HIGH_ACCURACY, cancellationToken.token)
            .addOnSuccessListener { location ->
                cancellationTokens.remove(cancellationToken)
                // The task can succeed with a null location; that case is reported through
                // onFailure.
                if (location != null) {
                    onSuccess?.invoke(LocationManager.LocationUpdate(location.latitude, location.longitude))
                } else {
                    onFailure?.invoke(IllegalStateException("no current location"))
                }
            }
            .addOnFailureListener { e ->
                cancellationTokens.remove(cancellationToken)
                onFailure?.invoke(e)
            }
            .addOnCanceledListener {
                // This runs when the token is cancelled, for example by cancel(), and the caller
                // learns of it through onCanceled.
                cancellationTokens.remove(cancellationToken)
                onCanceled?.invoke()
            }
    }

    override fun startUpdates() {
        // Ends any running session first, so at most one callback is ever registered with the
        // client.
        stopUpdates()
        val request = locationRequest
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result without a last location is ignored and leaves the timeout running.
                val location = locationResult.lastLocation ?: return
                // The first fix cancels the timeout. The timeout is not armed again, so later gaps
                // between fixes raise no TimeOutException.
                handler.removeCallbacks(timeOut)
                notifyListeners { it.onLocationUpdate(LocationManager.LocationUpdate(location.latitude, location.longitude)) }
            }
        }
        // The identity is set before the settings check, so a stopUpdates or a restart during the
        // check marks this session as stale.
        locationCallback = callback
        settingsClient.checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnSuccessListener {
                // Updates stopped or restarted meanwhile: this request is stale.
                if (locationCallback !== callback) return@addOnSuccessListener
                // With a null looper the client uses the calling thread's looper, which is the
                // main one here. The timeout is armed only after the client accepts the request
                // and only if the session is still current, so the 30 s count from the
                // subscription.
                fusedLocationClient.requestLocationUpdates(request, callback, null)
                    .addOnSuccessListener { if (locationCallback === callback) handler.postDelayed(timeOut, TIME_OUT_MILLIS) }
                    .addOnFailureListener { e -> notifyListeners { it.onFailure(e) } }
            }
            .addOnFailureListener { e ->
                if (locationCallback === callback) notifyListeners { it.onFailure(e) }
            }
    }

    override fun stopUpdates() {
        // Drops any pending timeout even when no session is running.
        handler.removeCallbacks(timeOut)
        // With no session there is nothing to remove, so repeated calls have no further effect.
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
            // Clearing the identity makes every settings or request callback still in flight for
            // this session treat itself as stale.
            locationCallback = null
        }
    }

    override fun cancel() {
        // After cancel the manager remains usable; new listeners and calls are accepted.
        stopUpdates()
        // Cancelling a token cancels its pending getCurrentLocation task.
        cancellationTokens.forEach { it.cancel() }
        // The list is emptied here because each task's own removal may run later.
        cancellationTokens.clear()
        // Listeners must be added again before the next startUpdates can report anything.
        listeners.clear()
    }

    override fun addLocationListener(listener: LocationManager.LocationListener) {
        listeners.add(listener)
    }

    override fun removeLocationListener(listener: LocationManager.LocationListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(event: (LocationManager.LocationListener) -> Unit) {
        // Iterates over a copy, so a listener that removes itself or adds another during an event
        // does not trigger a ConcurrentModificationException.
        listeners.toList().forEach(event)
    }

    private companion object {
        /**
         * Thirty seconds, counted from the client's acceptance of the request until the first fix.
         */
        const val TIME_OUT_MILLIS = 30_000L
    }
}
