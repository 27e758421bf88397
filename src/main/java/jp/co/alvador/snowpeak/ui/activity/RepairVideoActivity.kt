/*
 * Plays a video from a URI string extra in a VideoView with standard media controls, starting
 * playback as soon as the activity is created.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import app.binding.viewBinding
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityRepairVideoBinding

class RepairVideoActivity : BaseVideoActivity(R.layout.activity_repair_video) {

    companion object IntentFactory {
        private const val KEY_URI = "extra_video_uri"

        fun newIntent(context: Context, videoUri: String) =
            Intent(context, RepairVideoActivity::class.java).apply {
                putExtra(KEY_URI, videoUri)
            }
    }

    private val binding by viewBinding(ActivityRepairVideoBinding::bind)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ビデオ再生準備
        val videoUri = intent.getStringExtra(KEY_URI)
        // The string is parsed exactly as passed to newIntent under the same key; no scheme or
        // format check is done here.
        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.requestFocus()
        // The MediaController supplies play, pause and seek controls over the VideoView.
        binding.videoView.setMediaController(MediaController(this))
        // start is called on every creation, and no playback position is saved in this code, so a
        // recreated activity plays from the beginning.
        binding.videoView.start()
    }
}
