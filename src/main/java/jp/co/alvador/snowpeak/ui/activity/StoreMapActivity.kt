/*
 * Hosts StoreMapFragment in the content view, drawn edge to edge, with the font-scale-clamped
 * context attached as base, and sends finish and result requests to an ActivityResultFinisher
 * bound to this Activity.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.ui.fragment.StoreMapFragment

/**
 * 店舗マップをFragmentとして表示するActivity
 */
class StoreMapActivity : StoreMapActivityBase(), ResultFinisher {

    private val resultFinisher = ActivityResultFinisher(this)

    /**
     * The context returned by clampFontScale is attached in place of newBase, so resources
     * resolved through this Activity use it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finish2() {
        resultFinisher.finish2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // システムバーの背後までコンテンツを描画する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            // Before API 30 the layout-stable and fullscreen flags on the content view give the
            // edge-to-edge layout instead.
            @Suppress("DEPRECATION")
            findViewById<View>(android.R.id.content).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The fragment is placed only on first creation, because after recreation the
        // FragmentManager restores it and replacing it again would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    android.R.id.content,
                    StoreMapFragment.newFragment(),
                )
            }
        }
    }

    override fun finishWithResult(resultCode: Int, result: Intent?) {
        resultFinisher.finishWithResult(resultCode, result)
    }
}
