/*
 * Shows RepairStoreMapFragment full screen in android.R.id.content, with the window laid out
 * behind the system bars. Finishing with or without a result is passed on to an
 * ActivityResultFinisher bound to this activity.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.ui.fragment.RepairStoreMapFragment

/**
 * 修理店舗マップ画面
 */
class RepairStoreMapActivity :
    BaseMapActivity(),
    ResultFinisher {

    companion object IntentFactory {

        fun newIntent(context: Context) = Intent(context, RepairStoreMapActivity::class.java)
    }

    private val resultFinisher = ActivityResultFinisher(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finishWithoutResult() {
        resultFinisher.finishWithoutResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 30 and later the decor stops fitting system windows; older versions get the same
        // edge-to-edge layout from the stable and fullscreen layout flags. In both cases the
        // fragment's content can sit under the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            // 古いバージョンの場合の処理
            findViewById<View>(android.R.id.content).systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // 回転などでインスタンスが壊れた場合は前回のFragmentを参照する
        if (savedInstanceState == null) {
            // This uses the framework content id rather than a layout container, so the fragment
            // fills the whole window.
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, RepairStoreMapFragment.newInstance())
                .commit()
        }
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        resultFinisher.finishWithResult(resultCode, data)
    }
}
