/*
 * Shows one StaffDetailFragment full screen for the Staff passed in through newIntent. It clamps
 * the font scale on the base context and sets a custom exit transition on finish.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.model.ui.Staff
import jp.co.alvador.snowpeak.ui.fragment.StaffDetailFragment

internal class StaffDetailActivity : StaffDetailActivityBase() {
  companion object Companion {
    /**
     * Only newIntent writes the "extra_staff" key that onCreate reads, so both must use the same
     * string.
     */
    fun newIntent(context: Context, staff: Staff): Intent =
      Intent(context, StaffDetailActivity::class.java).apply { putExtra("extra_staff", staff) }
  }

  override fun attachBaseContext(newBase: Context) {
    val context = newBase.clampFontScale()
    super.attachBaseContext(context)
  }

  override fun finish() {
    super.finish()
    overridePendingTransition(2130772024, 2130772005)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The extra is read before the saved-state check, so a missing Staff throws
    // IllegalArgumentException on every creation, recreation included.
    val staff = requireNotNull(intent.getParcelableExtra<Staff>("extra_staff"))
    if (savedInstanceState == null) {
      supportFragmentManager
        .beginTransaction()
        .replace(android.R.id.content, StaffDetailFragment.newInstance(staff))
        .commit()
    }
  }
}
