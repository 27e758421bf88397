/*
 * Hosts the login screen: it sets the toolbar as the action bar with a close icon and, on first
 * creation, adds a LoginFragment to fragment_container. Tapping the close icon goes to the back
 * dispatcher, so it acts like Back. The login result travels as one boolean extra, written by
 * createResultIntent and read by isLoginSucceeded under the same key. Finishing with a result is
 * handed to an ActivityResultFinisher built on this activity.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityLoginBinding
import delegate.viewBinding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.LoginFragment
import util.applyDefaults

@AndroidEntryPoint
class LoginActivity : BaseLoginActivity(R.layout.activity_login), ResultFinisher {
    private val binding by viewBinding(ActivityLoginBinding::bind)

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The action bar exists only after setSupportActionBar, so its settings are applied inside
        // this null-safe block.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            it.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)
            binding.toolbar.applyDefaults()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // A restored state already holds the fragment, so adding it again would stack a second
        // LoginFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, LoginFragment.newInstance())
                .commit()
        }
    }

    private val activityHelper = ActivityResultFinisher(this)

    override fun finish2() = activityHelper.finish2()

    override fun finishWithResult(resultCode: Int, data: Intent?) =
        activityHelper.finishWithResult(resultCode, data)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        fun createResultIntent(isSucceeded: Boolean): Intent {
            return Intent().apply {
                putExtra("extra_login_success", isSucceeded)
            }
        }

        // A null intent and an intent without the extra both give false.
        fun isLoginSucceeded(data: Intent?): Boolean =
            data?.getBooleanExtra("extra_login_success", false) ?: false
    }
}
