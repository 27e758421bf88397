// Part of the stand-in for androidx.camera (CameraX can't run here: it needs a camera device). The camera's frames
// are read from an image file: the system property `camera.image` names it (a PNG or JPEG path). Each frame is the
// file's picture as a YUV_420_888 image (the luminance plane holds the picture; the chroma planes are neutral), as a
// camera hands them to ImageAnalysis.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch

internal object CameraFrames {
    const val SETTING = "camera.image"

    /** The picture the camera sees now, or null when the setting names no readable image. */
    fun picture(): Bitmap? =
        System.getProperty(SETTING)?.let(::File)?.takeIf { it.isFile }?.readBytes()
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

/** One YUV_420_888 frame of [picture]. */
internal class CameraFrame(picture: Bitmap, private val timestampNanos: Long) : Image() {
    private val frameWidth = picture.width
    private val frameHeight = picture.height
    private val planes: Array<Plane>
    @Volatile private var closed = false

    init {
        val pixels = IntArray(frameWidth * frameHeight)
        picture.getPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight)
        val luma = ByteArray(pixels.size) { i ->
            val p = pixels[i]
            ((((p shr 16) and 0xff) * 299 + ((p shr 8) and 0xff) * 587 + (p and 0xff) * 114) / 1000).toByte()
        }
        val chromaWidth = (frameWidth + 1) / 2
        val chroma = ByteArray(chromaWidth * ((frameHeight + 1) / 2)) { 128.toByte() }
        planes = arrayOf(FramePlane(luma, frameWidth), FramePlane(chroma, chromaWidth), FramePlane(chroma.copyOf(), chromaWidth))
    }

    private class FramePlane(private val bytes: ByteArray, private val rowStride: Int) : Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer()
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = frameWidth
    override fun getHeight() = frameHeight
    override fun getTimestamp() = timestampNanos
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> {
        check(!closed) { "Image is already closed" }
        return planes
    }

    override fun close() {
        closed = true
    }
}

/** The analyzer's view of a [CameraFrame]; [closedSignal] opens when the analyzer closes it. */
internal class FrameProxy(private val frame: CameraFrame) : ImageProxy {
    val closedSignal = CountDownLatch(1)

    override val image: Image get() = frame
    override val imageInfo: ImageInfo = object : ImageInfo {
        override val timestamp = frame.timestamp
        // The rotation is always 0 here, whereas CameraX reports the degrees needed to turn the
        // frame upright.
        override val rotationDegrees = 0
    }
    override val width get() = frame.width
    override val height get() = frame.height

    override fun close() {
        frame.close()
        closedSignal.countDown()
    }
}
