/*
 * Hosts StoreFilterFragment with the StoreFilter passed in through newIntent. It implements
 * ResultFinisher by forwarding both of its calls to an ActivityResultFinisher bound to this
 * activity, and clamps the font scale on the base context.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.model.StoreFilter
import jp.co.alvador.snowpeak.ui.fragment.StoreFilterFragment

internal class StoreFilterActivity :
  StoreFilterActivityBase(),
  ResultFinisher {
  /**
   * The delegate is created together with the activity, so it exists before any finish call can
   * arrive.
   */
  private val delegate = ActivityResultFinisher(this)
  companion object {
    fun newIntent(context: Context, storeFilter: StoreFilter) =
      Intent(context, StoreFilterActivity::class.java).apply {
        putExtra("extra_store_filter", storeFilter)
      }
  }

  override fun attachBaseContext(newBase: Context) {
    val context = newBase.clampFontScale()
    super.attachBaseContext(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The extra is checked on every onCreate, recreation included, and a missing one fails with a
    // message naming the key. That key must match the one written by newIntent.
    val filter = intent.getParcelableExtra<StoreFilter>("extra_store_filter")
      ?: throw IllegalArgumentException("Required extra \"extra_store_filter\" is missing.")

    if (savedInstanceState == null) {
      val fragment = StoreFilterFragment.newInstance(filter)
      supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
  }

  override fun finishWithResult(resultCode: Int, result: Intent?) {
    delegate.finishWithResult(resultCode, result)
  }

  override fun finish2() {
    delegate.finish2()
  }
}
