/*
 * Shows the repair questionnaire for one repair. createIntent stores a RepairId extra, and
 * onCreate reads it on first creation and shows QuestionnaireFragment through showFragment, which
 * other code can also call to swap the content fragment. The font scale is clamped before the base
 * context is attached.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.clampFontScale
import app.util.requireValue
import jp.co.alvador.snowpeak.model.RepairId
import jp.co.alvador.snowpeak.ui.fragment.QuestionnaireFragment

/**
 * 修理アンケートのActivity
 */
class QuestionnaireActivity : BaseSimpleActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            val repairId = intent.getParcelableExtra<RepairId>(EXTRA_REPAIR_ID).requireValue()
            showFragment(QuestionnaireFragment.newInstance(repairId))
        }
    }

    /**
     * Replaces the content view's fragment without adding a back stack entry, so Back does not
     * bring the replaced fragment back.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, fragment)
        }.commit()
    }

    companion object {
        private const val EXTRA_REPAIR_ID = "extra_repair_id"


        /**
         * QuestionnaireActivityを起動するIntentを生成する
         */
        fun createIntent(context: Context, repairId: RepairId) =
            Intent(context, QuestionnaireActivity::class.java).apply {
                putExtra(EXTRA_REPAIR_ID, repairId)
            }
    }
}
