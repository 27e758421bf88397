// Stand-in for androidx.camera:camera-lifecycle's ProcessCameraProvider, which can't run here (CameraX needs a camera
// device): the members the app calls. The back camera's frames are read from the image file that the system property
// `camera.image` names (see androidx.camera.core.CameraFrames); while the bound lifecycle is at least STARTED, a frame
// is taken about every 100 ms, shown on the bound Preview and handed to the bound ImageAnalysis, the next one only
// after the analyzer closed the last. unbindAll() or the lifecycle's destruction ends the binding.
package androidx.camera.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraFrame
import androidx.camera.core.CameraFrames
import androidx.camera.core.CameraSelector
import androidx.camera.core.FrameProxy
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

class ProcessCameraProvider private constructor() {

    private var binding: Binding? = null

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        // Each call drops the earlier binding here, whereas CameraX keeps the use cases bound
        // earlier and adds the new ones.
        unbindAll()
        return Binding(lifecycleOwner, cameraSelector, useCases.toList()).also {
            binding = it
            lifecycleOwner.lifecycle.addObserver(it)
            it.thread.start()
        }
    }

    fun unbindAll() {
        binding?.end()
        binding = null
    }

    private inner class Binding(
        private val owner: LifecycleOwner,
        override val cameraSelector: CameraSelector,
        private val useCases: List<UseCase>,
    ) : Camera, LifecycleEventObserver {
        @Volatile private var ended = false
        @Volatile private var started = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        private val main = Handler(Looper.getMainLooper())
        val thread = Thread(::stream, "camera-frames").apply { isDaemon = true }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            started = source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (event == Lifecycle.Event.ON_DESTROY && binding === this) unbindAll()
        }

        fun end() {
            ended = true
            thread.interrupt()
            main.post { owner.lifecycle.removeObserver(this) }
        }

        private fun stream() {
            try {
                while (!ended) {
                    val picture = if (started) CameraFrames.picture() else null
                    if (picture != null) {
                        useCases.filterIsInstance<Preview>().forEach { it.show(picture) }
                        useCases.filterIsInstance<ImageAnalysis>().forEach { analysis ->
                            val frame = FrameProxy(CameraFrame(picture, System.nanoTime()))
                            if (analysis.deliver(frame)) {
                                while (!ended && !frame.closedSignal.await(100, TimeUnit.MILLISECONDS)) Unit
                            }
                        }
                    }
                    Thread.sleep(FRAME_INTERVAL_MILLIS)
                }
            } catch (e: InterruptedException) {
                // unbound
            }
        }
    }

    companion object {
        private const val FRAME_INTERVAL_MILLIS = 100L
        private val instance = ProcessCameraProvider()

        /**
         * The context is ignored and the future is already resolved, whereas CameraX initializes
         * with the context before the future completes.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
