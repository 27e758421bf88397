/*
 * Extension helpers that run one callback when loading ends, whether it succeeds or fails. For a
 * Glide request the callback runs on load failure or when the resource is ready; for a VideoView
 * it runs on prepare or on error.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.media.MediaPlayer
import android.widget.VideoView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.co.alvador.snowpeak.model.glide.GlideRequest

fun <T> GlideRequest<T>.glideFinallyListener(onLoadFinally: () -> Unit): GlideRequest<T> {
    return addFinallyListener(onLoadFinally)
}

fun VideoView.videoFinallyListener(onFinallyListener: (MediaPlayer) -> Unit) {
    setFinallyListeners(onFinallyListener)
}

private fun <T> GlideRequest<T>.addFinallyListener(x: () -> Unit) = addListener(object : RequestListener<T> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        x()
        // Returning false lets Glide continue with its own handling, so the callback does not stop
        // the target from receiving the resource or the error placeholder.
        return false
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        x()
        return false
    }
})

private fun VideoView.setFinallyListeners(onFinallyListener: (MediaPlayer) -> Unit) {
    setOnPreparedListener { player -> onFinallyListener.notifyPrepared(player) }
    setOnErrorListener { player, _, _ -> onFinallyListener.notifyError(player) }
}

private fun ((MediaPlayer) -> Unit).notifyPrepared(player: MediaPlayer) = this.invoke(player)

private fun ((MediaPlayer) -> Unit).notifyError(player: MediaPlayer): Boolean {
    invoke(player)
    // Returning false means the error is not handled here, so VideoView continues with its default
    // error handling.
    return false
}
