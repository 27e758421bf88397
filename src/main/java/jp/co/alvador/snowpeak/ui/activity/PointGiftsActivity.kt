/*
 * Shows the point gift list for a retention point balance, which createIntent stores and onCreate
 * passes to a PointGiftsFragment on first creation; when finished, the screen slides out to the
 * right.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.PointGiftsFragment

@AndroidEntryPoint
class PointGiftsActivity : InjectingActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Read as a long, matching the Long that createIntent stores; a missing extra gives 0.
            val retentionPoint =
                intent.getLongExtra("key_retention_point", 0)
            val fragment = PointGiftsFragment.newInstance(retentionPoint)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    override fun finish() {
        // overridePendingTransition takes effect only right after finish, so it follows
        // super.finish: the screen below stays put while this one slides right.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    companion object {
        fun createIntent(
            context: Context,
            pointGiftRetentionPoint: Long
        ): Intent {
            return Intent(context, PointGiftsActivity::class.java).apply {
                putExtra("key_retention_point", pointGiftRetentionPoint)
            }
        }
    }
}
