/*
 * Shows StoreDetailFragment for the Store from the launch intent inside a layout with a toolbar.
 * The toolbar's up button shows a close icon and acts as back. Font scale is clamped on the base
 * context, and the fragment is added only on first creation, so a restored fragment is kept.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.viewBinding
import app.ui.clampFontScale
import app.util.requireValue
import app.util.setupToolbar
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityStoreDetailBinding
import jp.co.alvador.snowpeak.model.Store
import jp.co.alvador.snowpeak.ui.fragment.StoreDetailFragment

class StoreDetailActivity : StoreDetailActivityBase(R.layout.activity_store_detail) {

  companion object Companion {
    fun newIntent(context: Context, store: Store) =
      Intent(context, StoreDetailActivity::class.java).apply {
        putExtra("extra_store", store)
      }
  }

  private val binding by viewBinding(ActivityStoreDetailBinding::bind)

  override fun onSupportNavigateUp(): Boolean {
    // The up/close tap is routed through the back dispatcher, so any registered back callbacks
    // also see it. Returning true marks the tap as handled.
    onBackPressedDispatcher.onBackPressed()
    return true
  }

  override fun attachBaseContext(newBase: Context) {
    val context = newBase.clampFontScale()
    super.attachBaseContext(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setSupportActionBar(binding.toolbar)
    // The action bar set on the line above is configured to show only the close indicator as home,
    // with no title.
    supportActionBar.requireValue().apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setDisplayShowTitleEnabled(false)
      setHomeAsUpIndicator(R.drawable.ic_close)
    }

    binding.toolbar.setupToolbar()

    if (savedInstanceState == null) {
      // The extra is read only inside the first-creation branch, so a missing Store throws on a
      // fresh start but is not checked on recreation.
      val store = requireNotNull(intent.getParcelableExtra<Store>("extra_store"))
      val fragment = StoreDetailFragment.newInstance(store)
      supportFragmentManager.beginTransaction().replace(R.id.container_fragment, fragment).commit()
    }
  }
}
