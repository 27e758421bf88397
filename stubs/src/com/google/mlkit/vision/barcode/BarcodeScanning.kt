// Stand-in for com.google.mlkit:barcode-scanning's BarcodeScanning and BarcodeScanner, which can't run here (ML Kit's
// bundled barcode model is native code that does not run on the JVM): the members the app calls. The codes in a frame
// are decoded with ZXing (com.google.zxing:core) from the frame's luminance plane, on a background thread; as with
// ML Kit, a frame without a code gives an empty list, and the listeners run on the main thread.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.Closeable
import java.util.concurrent.Executors

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = BarcodeScanner()
}

class BarcodeScanner internal constructor() : Closeable {

    fun process(image: InputImage): Task<List<Barcode>> {
        // The plane is copied now: the caller closes the frame once the task completes.
        val plane = image.mediaImage.planes[0]
        val rowStride = plane.rowStride
        val luma = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        return Tasks.call(decoder) { decode(luma, rowStride, image.width, image.height) }
    }

    private fun decode(luma: ByteArray, rowStride: Int, width: Int, height: Int): List<Barcode> {
        val source = PlanarYUVLuminanceSource(luma, rowStride, luma.size / rowStride, 0, 0, width, height, false)
        val reader = MultiFormatReader().apply { setHints(mapOf(DecodeHintType.TRY_HARDER to true)) }
        return try {
            // At most one code per frame is returned here, whereas ML Kit's scanner returns every
            // code it finds in the frame.
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            // Every format other than QR is reported as FORMAT_UNKNOWN here, while ML Kit reports
            // each format it reads.
            val format = if (result.barcodeFormat == BarcodeFormat.QR_CODE) Barcode.FORMAT_QR_CODE else Barcode.FORMAT_UNKNOWN
            listOf(Barcode(result.text, format))
        } catch (e: NotFoundException) {
            emptyList()
        }
    }

    override fun close() = Unit

    private companion object {
        val decoder = Executors.newSingleThreadExecutor { Thread(it, "barcode-scanner").apply { isDaemon = true } }
    }
}
