/*
 * Shows one point gift, found by its code, in a PointGiftDetailFragment placed in
 * android.R.id.content on first creation. Callers add the extras through the block from
 * intentExtras, whose keys match those read in onCreate.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment

@AndroidEntryPoint
class PointGiftDetailActivity : BasePointGiftDetailActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Read only on first creation, so a missing gift code throws IllegalArgumentException
            // then; store navigation defaults to allowed when its extra is absent.
            val pointGiftCode =
                requireNotNull(intent.getStringExtra("extra_point_gift_code"))
            val fragment = PointGiftDetailFragment.newInstance(
                pointGiftCode = pointGiftCode,
                canNavigateToStore = intent.getBooleanExtra("extra_can_navigate_to_store", true),
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    /**
     * The block's result is the intent returned by the last putExtra, so it can be chained while
     * an intent is built.
     */
    companion object {
        // Returns a block that adds this screen's extras to a given intent.
        fun intentExtras(
            giftCode: String,
            canNavigateToStore: Boolean,
        ): Intent.() -> Intent = {
            putExtra("extra_point_gift_code", giftCode)
            putExtra("extra_can_navigate_to_store", canNavigateToStore)
        }
    }
}
