/*
 * Runs the back camera with a preview and a barcode analyzer bound to a lifecycle, and reports the
 * raw value of the first barcode found. start requests the camera provider asynchronously,
 * cancelling any earlier pending request, and binds on the main executor once the future
 * completes, unless it was cancelled. Each frame goes through QrAnalyzer to ML Kit, and on a
 * non-empty result the scanner unbinds all use cases before calling the callback. stop only
 * cancels the pending provider future.
 */
package app.scanner

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors
import timber.log.Timber
import javax.inject.Inject

class QrCodeScanner @Inject constructor() {

	/**
	 * Holds the most recent provider request, replaced on each start, so stop and the next start
	 * cancel only that one.
	 */
	private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

	private val defaultBackCamera: CameraSelector
		get() = CameraSelector.DEFAULT_BACK_CAMERA

	private fun createQrAnalyzer(qrCodesDetected: (String) -> Unit): ImageAnalysis =
		ImageAnalysis.Builder()
			.build()
			.apply {
				setAnalyzer(Executors.newSingleThreadExecutor(), QrAnalyzer(qrCodesDetected))
			}

	private fun createPreview(surfaceProvider: Preview.SurfaceProvider?): Preview =
		Preview.Builder()
			.build()
			.apply {
				setSurfaceProvider(surfaceProvider)
			}

	/**
	 * future.get() runs from the completion listener, so it returns without waiting, and unbindAll
	 * first clears use cases left from any earlier binding.
	 */
	private fun bindCamera(
		future: ListenableFuture<ProcessCameraProvider>,
		lifecycleOwner: LifecycleOwner,
		scanner: QrCodeScanner,
		surfaceProvider: Preview.SurfaceProvider?,
		onQrCodeDetected: (String) -> Unit
	) = future.get()
		.apply { unbindAll() }
		.let { cameraProvider ->
			cameraProvider.bindToLifecycle(lifecycleOwner,
				scanner.defaultBackCamera,
				scanner.createPreview(surfaceProvider),
				scanner.createQrAnalyzer { qrCode ->
					notifyQrCode(
						cameraProvider,
						onQrCodeDetected,
						qrCode
					)
				})
		}

	/**
	 * Unbinding before invoking the callback stops the camera from feeding further frames to the
	 * analyzer.
	 */
	private fun notifyQrCode(
		cameraProvider: ProcessCameraProvider,
		onQrCodeDetected: (String) -> Unit,
		qrCode: String
	) = cameraProvider.apply { unbindAll() }
		.let { onQrCodeDetected(qrCode) }

	fun start(
		context: Context,
		viewLifecycleOwner: LifecycleOwner,
		surfaceProvider: Preview.SurfaceProvider,
		onQrCodeDetected: (String) -> Unit
	) {
		this.cameraProviderFuture
			?.apply { cancel(true) }

		ProcessCameraProvider
			.getInstance(context)
			.apply {
				addListener(
					Runnable { if (!isCancelled) bindCamera(this, viewLifecycleOwner, this@QrCodeScanner, surfaceProvider, onQrCodeDetected) },
					ContextCompat.getMainExecutor(context)
				)
				this@QrCodeScanner.cameraProviderFuture = this
			}
	}

	fun stop() {
		cameraProviderFuture
			?.apply { cancel(true) }
	}

	class QrAnalyzer(private val onQrCodesDetected: (String) -> Unit) : ImageAnalysis.Analyzer {
		@SuppressLint("UnsafeOptInUsageError")
		override fun analyze(imageProxy: ImageProxy) {
			imageProxy
				.image
				?.let { m ->
					InputImage
						.fromMediaImage(
							m,
							imageProxy
								.imageInfo
								.rotationDegrees
						)
						.let { i ->
							BarcodeScanning
								.getClient()
								.process(i)
								.addOnSuccessListener { barcodes ->
									m.close()
									imageProxy.close()
									// A frame with no barcodes is simply closed and the next frame
									// is analysed, while a barcode with no raw value is reported
									// as an empty string.
									if (barcodes.isNotEmpty()) {
										onQrCodesDetected(
											barcodes.first().rawValue.orEmpty()
										)
									}
								}
								.addOnFailureListener { e ->
									m.close()
									imageProxy.close()
									Timber.e(e)
								}
						}
				}
		}
	}
}
