/*
 * Settings screen: the activity only clamps font scale and places SettingsFragment into
 * android.R.id.content on first creation.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.ui.fragment.SettingsFragment

/**
 * 設定画面の活動
 */
class SettingsActivity : BaseSettingsActivity() {

    companion object IntentFactory {

        fun newIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, because the FragmentManager restores the existing
        // SettingsFragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, SettingsFragment.newInstance())
                .commit()
        }
    }
}
