package app.scanner

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import B.h0_2
import B.p_2
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors

class QrCodeScanner {

	private var cameraProviderFuture: ListenableFuture<S.g_2>? = null

	private val defaultBackCamera: p_2
		get() = p_2.d

	private fun createQrAnalyzer(qrCodesDetected: (String) -> Unit): ImageAnalysis =
		ImageAnalysis.Builder()
			.build()
			.apply {
				// Each analyzer gets its own single thread, so its frames are analyzed one at a
				// time.
				setAnalyzer(Executors.newSingleThreadExecutor(), QrAnalyzer(qrCodesDetected))
			}

	private fun createPreview(surfaceProvider: h0_2.c_2?): h0_2 =
		h0_2.a_2()
			.c()
			.apply {
				i0(surfaceProvider)
			}

	/**
	 * Runs from the future's listener, so get() returns without waiting; it throws if the future
	 * was cancelled or failed.
	 */
	private fun bindCamera(
		future: ListenableFuture<S.g_2>,
		lifecycleOwner: LifecycleOwner,
		scanner: QrCodeScanner,
		surfaceProvider: h0_2.c_2?,
		onQrCodeDetected: (String) -> Unit
	) = future.get()
		.apply { y() }
		.let { cameraProvider ->
			cameraProvider.n(lifecycleOwner,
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

	private fun notifyQrCode(
		cameraProvider: S.g_2,
		onQrCodeDetected: (String) -> Unit,
		qrCode: String
	) = cameraProvider.apply { y() }
		.let { onQrCodeDetected(qrCode) }

	fun start(
		context: Context,
		viewLifecycleOwner: LifecycleOwner,
		surfaceProvider: h0_2.c_2,
		onQrCodeDetected: (String) -> Unit
	) {
		// Cancel a request still pending from an earlier start so only the newest is tracked.
		this.cameraProviderFuture
			?.apply { cancel(true) }

		S.g_2
			.i
			.b(context)
			.apply {
				addListener(
					Runnable { bindCamera(this, viewLifecycleOwner, this@QrCodeScanner, surfaceProvider, onQrCodeDetected) },
					M1.b_2.h(context)
				)
				// Kept so stop() or a later start() can cancel it.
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
					Q6.a_2
						.a(
							m,
							imageProxy
								.imageInfo
								.rotationDegrees
						)
						.let { i ->
							M6.c_2
								.a()
								.y(i)
								.h { barcodes ->
									m.close()
									// Close the frame on success and failure alike, because
									// CameraX withholds further frames until it is closed.
									imageProxy.close()
									if (barcodes.isNotEmpty()) {
										// Only the first detected code is reported.
										onQrCodesDetected(
											barcodes.first().c()
										)
									}
								}
								.f { e ->
									m.close()
									imageProxy.close()
									Rb.a_2.a.c(e)
								}
						}
				}
		}
	}
}
