/*
 * Shows the detail of one point gift history entry. createIntent stores the gift id, date and
 * quantity as extras, and on first creation onCreate reads them and hands a
 * PointGiftDetailFragment2 built from them to showFragment.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.ui.fragment.PointGiftDetailFragment2

@AndroidEntryPoint
class PointGiftHistoryDetailActivity : BasePointGiftHistoryDetailActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Id and date are required and throw IllegalArgumentException when missing; quantity
            // falls back to 0.
            val pointGiftId =
                requireNotNull(intent.getStringExtra("extra_point_gift_id"))
            val date = requireNotNull(intent.getStringExtra("extra_date"))
            val quantity = intent.getIntExtra("extra_quantity", 0)
            showFragment(
                PointGiftDetailFragment2.newInstance(
                    pointGiftId,
                    date,
                    quantity
                )
            )
        }
    }

    /**
     * Each call replaces whatever sits in android.R.id.content rather than stacking on it; it is
     * public, so it can be called from outside the activity.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    companion object {
        fun createIntent(
            context: Context,
            pointGiftId: String,
            date: String,
            quantity: Int
        ): Intent {
            return Intent(context, PointGiftHistoryDetailActivity::class.java).apply {
                putExtra("extra_point_gift_id", pointGiftId)
                putExtra("extra_date", date)
                putExtra("extra_quantity", quantity)
            }
        }
    }
}
