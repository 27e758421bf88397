package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.clampFontScale
import jp.co.alvador.snowpeak.ui.fragment.StyleFragment

class StyleActivity : StyleActivityBase() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped on recreation because the restored fragment manager already holds
        // StyleFragment, and replacing it would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    android.R.id.content,
                    StyleFragment.newInstance()
                )
            }
        }
    }
}
