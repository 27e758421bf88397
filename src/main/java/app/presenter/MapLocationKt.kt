package app.presenter

import b8.k_2
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rx.Disposable
import io.reactivex.rxjava3.functions.Consumer
import jp.co.alvador.snowpeak.ui.location.LocationManager

fun LocationManager.LocationUpdate.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * Values from the source reach onSuccess on the Android main thread. Disposing the result stops
 * delivery.
 */
fun <T : Any> k_2<T>.subscribeOnMain(onSuccess: Consumer<T>): Disposable {
    return observeOn(AndroidSchedulers.mainThread())
        .o()
        .subscribe { onSuccess.accept(it) }
}
