/*
 * Turns the asynchronous map callback into an RxJava stream. Construction requests the map, and
 * the emitted GoogleMap has its camera moved to a fixed start point. The map is then pushed
 * through a serialized PublishSubject. Callers read it through getObservable, and only observers
 * subscribed before the map arrives receive it.
 */
package app.elvonor

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Emitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class MapReadyProvider private constructor(mapAcquirer: (OnMapReadyCallback) -> Unit) {

    /**
     * Serialized so that onNext from the map callback is safe on any thread; nothing is replayed.
     */
    private val mapSubject = PublishSubject.create<GoogleMap>().toSerialized()

    constructor(mapFragment: SupportMapFragment) : this(
        { mapReadyCallback -> mapFragment.getMapAsync(mapReadyCallback) }
    )

    /**
     * Subscribing here triggers the map request at construction time, not on first observation.
     */
    init {
        // Emit the map once it is ready, after moving the camera to its initial position
        Observable.create<GoogleMap> { subscriber -> acquireMap(mapAcquirer, subscriber) }
            .doOnNext(CameraMoveAction)
            .subscribe(mapSubject)
    }

    // Moves the camera of a newly acquired map to the initial position.
    private object CameraMoveAction : Consumer<GoogleMap> {
        override fun accept(googleMap: GoogleMap) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(35.7, 139.8)))
        }
    }

    /**
     * The emitter is never completed, so the stream stays open after the map arrives.
     */
    private fun acquireMap(mapAcquirer: (OnMapReadyCallback) -> Unit, subscriber: Emitter<GoogleMap>) {
        mapAcquirer(OnMapReadyCallback {
            googleMap ->  emitMap(subscriber, googleMap)
        })
    }

    fun emitMap(emitter: Emitter<GoogleMap>, googleMap: GoogleMap) {
        emitter.onNext(googleMap)
    }

    fun getObservable(): Observable<GoogleMap> {
        return mapSubject.hide()
    }
}
