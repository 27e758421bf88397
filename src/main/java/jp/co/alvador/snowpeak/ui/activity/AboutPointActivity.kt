/*
 * Hosts a WebViewFragment that fills the window's content view and shows the about-point page,
 * whose URL and title both come from string resources. Finishing and result delivery are handed to
 * an ActivityResultFinisher built from this activity.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.WebViewFragment

@AndroidEntryPoint
class AboutPointActivity : AboutPointActivityBase(), ResultFinisher {
    private val resultFinisher = ActivityResultFinisher(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finish2() {
        resultFinisher.finish2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment already placed, and running the replace again would swap it for a fresh
        // instance.
        if (savedInstanceState == null) {
            val pageUrl = getString(R.string.about_point_page)
            val pageTitleResId = R.string.about_point_page_title
            val fragment = WebViewFragment.newInstance(
                pageUrl,
                pageTitleResId
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        resultFinisher.finishWithResult(resultCode, data)
    }
}
