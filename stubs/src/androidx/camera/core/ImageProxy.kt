// Stand-in for androidx.camera:camera-core's ImageProxy and ImageInfo, which can't run here (CameraX needs a camera
// device): one camera frame handed to an ImageAnalysis.Analyzer; the analyzer closes it to receive the next one.
package androidx.camera.core

import android.media.Image

interface ImageInfo {
    val timestamp: Long
    val rotationDegrees: Int
}

/**
 * Only size, info and image are given; CameraX's ImageProxy also exposes format, planes and crop
 * rectangle.
 */
interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
    val width: Int
    val height: Int

    override fun close()
}
