/*
 * Opens StaffRecommendationProductFragment for a valid recommendation and list position taken from
 * the launch intent. It implements ResultFinisher by forwarding finishWithResult and finish2 to an
 * ActivityResultFinisher built with this activity. Both extras are read lazily, so they are parsed
 * only when onCreate first builds the fragment.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import app.util.requireValue
import jp.co.alvador.snowpeak.model.ui.StaffRecommendation
import jp.co.alvador.snowpeak.ui.fragment.StaffRecommendationProductFragment

class StaffRecommendationProductActivity : StaffRecommendationProductActivityBase(), ResultFinisher {
  companion object {
    fun newIntent(
      context: Context,
      staffRecommendation: StaffRecommendation.Valid,
      position: Int,
    ): Intent {
      return Intent(context, StaffRecommendationProductActivity::class.java).apply {
        putExtra("EXTRA_STAFF_RECOMMEND", staffRecommendation)
        putExtra("EXTRA_POSITION", position)
      }
    }

    private fun Activity.readStaffRecommendationExtra(): StaffRecommendation.Valid {
      // requireNotNull throws IllegalArgumentException when the intent or its extras bundle is
      // null, before the recommendation key is looked up.
      return requireNotNull(intent?.extras).getParcelable<StaffRecommendation.Valid>("EXTRA_STAFF_RECOMMEND")
        .requireValue()
    }

    private fun Activity.readPositionExtra(): Int {
      // Bundle.getInt returns 0 when "EXTRA_POSITION" is absent, so a missing position opens at 0
      // instead of failing.
      return requireNotNull(intent?.extras).getInt("EXTRA_POSITION")
    }
  }

  /**
   * When the activity is restored with saved state, neither lazy value is touched, so the extras
   * are not read at all in that case.
   */
  private val staffRecommendation by lazy { readStaffRecommendationExtra() }
  private val position by lazy { readPositionExtra() }

  override fun attachBaseContext(newBase: Context) {
    val context = newBase.clampFontScale()
    super.attachBaseContext(context)
  }

  override fun finish() {
    super.finish()
    overridePendingTransition(2130772024, 2130771981)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      supportFragmentManager
        .beginTransaction()
        .add(
          android.R.id.content,
          StaffRecommendationProductFragment.newInstance(staffRecommendation, position)
        )
        .commit()
    }
  }

  override fun finish2() {
    activityDelegate.finish2()
  }

  /**
   * Although it is declared below the overrides, it is initialised at construction, before any of
   * them can run.
   */
  private val activityDelegate = ActivityResultFinisher(this)

  override fun finishWithResult(resultCode: Int, result: Intent?) {
    return activityDelegate.finishWithResult(resultCode, result)
  }
}
