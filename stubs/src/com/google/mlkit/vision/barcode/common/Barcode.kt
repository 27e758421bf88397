// Stand-in for com.google.mlkit:barcode-scanning-common's Barcode, which can't run here (ML Kit's barcode scanner is
// native code that does not run on the JVM): the member the app calls. BarcodeScanner's stand-in fills it.
package com.google.mlkit.vision.barcode.common

class Barcode internal constructor(val rawValue: String?, val format: Int) {
    companion object {
        const val FORMAT_QR_CODE = 256
        const val FORMAT_UNKNOWN = -1
    }
}
