/*
 * Shows a pager-style StyleImageFragment over the items and start position passed in the launch
 * Intent, closing with a custom transition and delegating finish and result delivery to an
 * ActivityResultFinisher.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import app.util.requireValue
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.fragment.StyleImageFragment

/**
 * スタイル画像を表示するActivity
 */
class StyleImageActivity : StyleImageActivityBase(), ResultFinisher {

    /**
     * Read lazily from the launch extras on first access, it throws if the extras or the item list
     * are missing, so callers must launch through createIntent.
     */
    private val items: List<StyleCategoryItem> by lazy {
        requireNotNull(intent?.extras).getParcelableArrayList<StyleCategoryItem>(EXTRA_ITEMS).requireValue()
    }
    /**
     * getInt yields 0 when the extra is absent, so a missing position starts at the first item.
     */
    private val position: Int by lazy { requireNotNull(intent?.extras).getInt(EXTRA_POSITION) }
    private val resultFinisher = ActivityResultFinisher(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finish2() {
        resultFinisher.finish2()
    }

    companion object {
        private const val EXTRA_ITEMS = "EXTRA_ITEMS"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        fun createIntent(
            context: Context,
            items: List<StyleCategoryItem>,
            position: Int
        ) = Intent(context, StyleImageActivity::class.java).apply {
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(items))
            putExtra(EXTRA_POSITION, position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added only on first creation, since the restored fragment is kept on recreation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    StyleImageFragment.newInstance(items, position),
                )
                .commit()
        }
    }

    override fun finish() {
        super.finish()
        // Called right after finish so this pair replaces the default close transition, with the
        // closing Activity sliding down.
        overridePendingTransition(2130772024, R.anim.anim_v_slide_out_down)
    }

    override fun finishWithResult(resultCode: Int, result: Intent?) {
        resultFinisher.finishWithResult(resultCode, result)
    }
}
