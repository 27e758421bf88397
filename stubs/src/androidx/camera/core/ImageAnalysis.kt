// Stand-in for androidx.camera:camera-core's ImageAnalysis, which can't run here (CameraX needs a camera device):
// the members the app calls. The bound camera (ProcessCameraProvider's stand-in) hands each frame to the analyzer on
// the analyzer's executor and waits until the analyzer closes it before the next one (keep-only-latest).
package androidx.camera.core

import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    @Volatile
    private var analyzer: Pair<Executor, Analyzer>? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = executor to analyzer
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    /** Hands [frame] to the analyzer; false when none is set (the frame is closed unread). */
    internal fun deliver(frame: ImageProxy): Boolean {
        val (executor, analyzer) = analyzer ?: return false.also { frame.close() }
        executor.execute { analyzer.analyze(frame) }
        return true
    }

    class Builder {
        /**
         * The built use case has no settings here; CameraX's Builder also sets the resolution, the
         * backpressure strategy and the output format.
         */
        fun build(): ImageAnalysis = ImageAnalysis()
    }
}
