/*
 * Shows a repair-work image or video full screen from a URL string extra. loadMedia first asks the
 * server for the Content-Type on an IO thread, then switches to the main thread and lets showMedia
 * choose VideoView playback for three video types or Glide for anything else. The playerFrame
 * overlay is made visible when the request is subscribed. It is hidden when the video or image
 * finishes loading, or when the lookup fails. The subscription is bound to the activity lifecycle,
 * so its callbacks stop once the activity is destroyed.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import app.binding.viewBinding
import logging.ErrorLogger
import app.ui.clampFontScale
import app.util.subscribeSuccessBy
import app.view.onClick
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityRepairKarteMediaBinding
import jp.co.alvador.snowpeak.model.glide.GlideApp
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException

/**
 * [RepairKarteMediaViewActivity] 作業映像・画像全画面
 */
class RepairKarteMediaViewActivity :
    BaseMediaActivity(R.layout.activity_repair_karte_media) {

    companion object IntentFactory {
        private const val KEY_MEDIA_URL = "extra_media_url"

        fun newIntent(context: Context, mediaUrl: String) =
            Intent(context, RepairKarteMediaViewActivity::class.java).apply {
                putExtra(KEY_MEDIA_URL, mediaUrl)
            }
    }

    private val binding by viewBinding(ActivityRepairKarteMediaBinding::bind)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 画像の場合：Glideでの表示
        // 動画の場合：VideoViewでの表示
        loadMedia(intent.getStringExtra(KEY_MEDIA_URL))

        // 閉じるボタン
        binding.closeButton.onClick {
            finish()
        }
    }

    private fun loadMedia(mediaUrl: String?) {
        // With a null or empty URL nothing is requested, the overlay is never shown, and only the
        // close button does anything.
        if (mediaUrl.isNullOrEmpty()) return

        // The blocking connection runs on Schedulers.io and the result is observed on the main
        // thread. doOnSubscribe runs on the subscribing thread, which here is the main thread
        // inside onCreate.
        Single.create<String> { emitter ->
            fetchContentType(mediaUrl, emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoading()
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribeSuccessBy(
                onSuccess = { mediaType ->
                    showMedia(mediaUrl, mediaType)
                },
                onError = { throwable ->
                    showError(throwable)
                }
            )
    }

    private fun fetchContentType(
        urlString: String,
        emitter: SingleEmitter<String>
    ) {
        val url = URL(urlString)
        try {
            val connection = url.openConnection()
            // Timeouts are in milliseconds (10 s to connect, 15 s to read) and must be set before
            // contentType is read, because that read opens the connection.
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            val type = connection.contentType
            // A missing Content-Type becomes an empty string, which showMedia treats as an image.
            emitter.onSuccess(type ?: "")
        } catch (e: UnknownHostException) {
            emitter.onError(e)
        } catch (e: SocketTimeoutException) {
            emitter.onError(e)
        }
    }

    private fun showLoading() {
        binding.playerFrame.visibility = View.VISIBLE
    }

    private fun showMedia(mediaUrl: String, mediaType: String) {
        // The whole header string is compared, so only these three exact values play as video; any
        // other value, including empty, is loaded as an image.
        when (mediaType) {
            // 動画
            "video/quicktime", "video/mov", "video/mp4" -> {
                // 再生準備
                binding.posterImage.visibility = View.GONE
                val videoView = binding.videoView
                videoView.apply {
                    visibility = View.VISIBLE
                    setVideoURI(Uri.parse(mediaUrl))
                    setMediaController(MediaController(this@RepairKarteMediaViewActivity))
                    requestFocus()
                    start()
                    // The overlay stays visible until this callback fires with the MediaPlayer,
                    // and then it is hidden.
                    videoFinallyListener {
                        hideProgressOnPlay(it)
                    }
                }
            }

            // 静止画像
            else -> {
                // 静止画像をGlideで表示する
                binding.posterImage.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
                GlideApp.with(binding.posterImage.context)
                    .load(mediaUrl)
                    .glideFinallyListener {
                        hideProgress()
                    }
                    .into(binding.posterImage)
            }
        }
    }

    private fun hideProgressOnPlay(mediaPlayer: MediaPlayer) {
        binding.playerFrame.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.playerFrame.visibility = View.GONE
    }

    private fun showError(e: Throwable) {
        // エラーの場合
        binding.playerFrame.visibility = View.GONE
        // The error is only logged; the screen shows no message, and the close button stays
        // available.
        ErrorLogger.logError(e)
    }
}
