/*
 * Shows a sign-in prompt screen with login, sign-up and settings controls, and hands login and
 * sign-up taps to an injected presenter while opening settings itself. The fragment acts as the
 * presenter's view: it forwards its create and view-created lifecycle calls, and the presenter can
 * call back into hideLoginScreen. The presenter must be set before onCreate runs, because it is
 * used there, and it is told about view creation before any click handler is bound.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.UrlOpener
import click.onClick
import insets.applyStatusBarPadding
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentMypagePleaseLoginBinding
import jp.co.alvador.snowpeak.ui.activity.SettingsActivity
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import viewbinding.viewBinding
import javax.inject.Inject

class MypagePleaseLoginFragment : BaseFragment6(R.layout.fragment_mypage_please_login), MypagePleaseLoginView {

    private val binding by viewBinding(FragmentMypagePleaseLoginBinding::bind)

    /**
     * These overrides give whoever reads them a URL opener, this fragment as lifecycle owner, and
     * the current activity, which is null while the fragment is detached.
     */
    @Inject
    override lateinit var urlOpenable: UrlOpener
    override val lifecycleOwner: LifecycleOwner get() = this

    override fun currentActivity(): Activity? = activity

    @Inject
    lateinit var presenter: MypagePleaseLoginPresenter

    /**
     * Shows the progress bar and removes the login button from layout, so a second login tap
     * cannot be made while the screen is in this state.
     */
    override fun hideLoginScreen() {
        with (binding) {
            progressInclude.progressBar.visibility = View.VISIBLE
            buttonLogin.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter hears about the new view before the click handlers below exist, so no tap
        // can reach it earlier.
        presenter.onViewCreated(savedInstanceState)
        with(binding) {
            toolbar.applyStatusBarPadding()
            buttonLogin.onClick(::onLoginClick)
            signUpTextView.onClick(::onSignUpClick)
            settingsButton.onClick(::onSettingsClick)
        }
    }

    private fun onLoginClick(v: View) {
        presenter.onLoginClicked()
    }

    private fun onSignUpClick(v: View) {
        presenter.onSignUpClicked()
    }

    private fun onSettingsClick(v: View) {
        // When the fragment is not attached there is no activity to build the intent from, so the
        // tap is ignored.
        val activity = activity?: return
        startActivity(SettingsActivity.newIntent(activity))
    }

    companion object {
        fun newInstance(): Fragment {
            return MypagePleaseLoginFragment()
        }
    }
}
