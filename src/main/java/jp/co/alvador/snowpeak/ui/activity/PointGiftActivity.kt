/*
 * On first creation it places the fragment from PointGiftHistoryFragment.createFragment in
 * android.R.id.content; after recreation the fragment manager restores it instead, and the base
 * context always goes through clampFontScale first.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.ui.fragment.PointGiftHistoryFragment

@AndroidEntryPoint
class PointGiftActivity : BasePointGiftActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = PointGiftHistoryFragment.createFragment()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
