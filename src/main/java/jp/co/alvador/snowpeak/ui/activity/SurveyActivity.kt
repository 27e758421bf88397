/*
 * Shows SurveyFragment in the content view, attaching the font-scale-clamped context as base.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.ui.fragment.SurveyFragment

class SurveyActivity : SurveyActivityBase(){
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is created only when there is no saved state, so a recreated Activity keeps
        // its restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    android.R.id.content,
                    SurveyFragment.createFragment()
                )
            }
        }
    }
}
