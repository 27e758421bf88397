// Stand-in for com.google.mlkit:vision-common's InputImage, which can't run here (ML Kit's vision runs in native
// code, not on the JVM): the member the app calls. It holds a camera frame for BarcodeScanner's stand-in.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    val width: Int get() = mediaImage.width
    val height: Int get() = mediaImage.height

    /**
     * Neither the frame's format nor rotationDegrees is checked here, unlike ML Kit, which throws
     * IllegalArgumentException for unsupported values.
     */
    companion object {
        /** [image] must be a YUV_420_888 frame (the luminance plane is read). */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage = InputImage(image, rotationDegrees)
    }
}
