/*
 * Shows the check-in history screen with a toolbar whose icon closes it. The content fragment is
 * chosen from the stored access token: the history list when isGrantedOrExpired holds for the
 * token, otherwise a prompt to log in.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.os.Bundle
import app.ui.clampFontScale
import app.util.applyInsets
import dagger.hilt.android.AndroidEntryPoint
import extensions.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityCheckInHistoryBinding
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.ui.fragment.CheckInHistoryFragment
import jp.co.alvador.snowpeak.ui.fragment.CheckInPleaseLoginFragment
import app.repository.TokenSetRepository
import viewbinding.viewBinding

@AndroidEntryPoint
class CheckInHistoryActivity : BaseCheckInHistoryActivity(R.layout.activity_check_in_history) {
    private val binding by viewBinding(ActivityCheckInHistoryBinding::bind)

    @Inject
    lateinit var tokenSetRepository: TokenSetRepository

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The choice is made on every onCreate, including recreation, and the replace runs each
        // time. A restored fragment is therefore swapped for a fresh one that matches the current
        // token.
        val fragment = if (tokenSetRepository.tokenSet().accessToken.isGrantedOrExpired()) {
            CheckInHistoryFragment.newInstance()
        } else {
            CheckInPleaseLoginFragment.createInstance()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
    }

    private fun setupToolbar() {
        binding.appBar.applyInsets()
        binding.icon.onClick { finish() }
    }
}
