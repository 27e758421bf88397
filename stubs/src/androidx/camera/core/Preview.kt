// Stand-in for androidx.camera:camera-core's Preview and SurfaceRequest, which can't run here (CameraX needs a camera
// device): the members the app calls. Each frame of the bound camera is offered to the surface provider (the
// PreviewView stand-in shows it).
package androidx.camera.core

import android.graphics.Bitmap

class Preview private constructor() : UseCase() {

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    @Volatile
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    /**
     * A new request is made for every frame here, whereas CameraX requests a surface once and the
     * camera then draws into it.
     */
    internal fun show(frame: Bitmap) {
        surfaceProvider?.onSurfaceRequested(SurfaceRequest(frame))
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

/** A frame for the preview's surface. */
class SurfaceRequest internal constructor(val frame: Bitmap)
