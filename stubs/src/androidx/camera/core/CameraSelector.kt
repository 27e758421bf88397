// Stand-in for androidx.camera:camera-core's CameraSelector, which can't run here (CameraX needs a camera device):
// the member the app calls. The frames come from the image file that ProcessCameraProvider's stand-in names.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
