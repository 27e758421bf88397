// Stand-in for androidx.camera:camera-core's UseCase and Camera, which can't run here (CameraX needs a camera
// device): the use cases that ProcessCameraProvider's stand-in binds, and the camera it returns.
package androidx.camera.core

abstract class UseCase

/** The camera that a lifecycle is bound to; its frames go to the bound use cases. */
interface Camera {
    val cameraSelector: CameraSelector
}
