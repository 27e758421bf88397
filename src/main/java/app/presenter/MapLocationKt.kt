/*
 * Small helpers for map screens: one turns a location update into a Google Maps LatLng, and the
 * other delivers Observable items on the Android main thread.
 */
package app.presenter

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import jp.co.alvador.snowpeak.ui.location.LocationManager

fun LocationManager.LocationUpdate.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * Each emitted item is moved to the main thread and then forwarded to the consumer.
 */
fun <T : Any> Observable<T>.subscribeOnMain(onSuccess: Consumer<T>): Disposable {
    return observeOn(AndroidSchedulers.mainThread())
        .subscribe { onSuccess.accept(it) }
}

/**
 * The forms of the two helpers above that take the receiver as an argument.
 */
@JvmName("toLatLngOf")
fun toLatLng(locationUpdate: LocationManager.LocationUpdate): LatLng = locationUpdate.toLatLng()

fun <T : Any> subscribeOnMain(source: Observable<T>, onNext: (T) -> Unit): Disposable =
    source.subscribeOnMain(Consumer { onNext(it) })
