/*
 * Shows the check-in screen's prompt for users who are not logged in, with a login button and a
 * sign-up button. Login goes through an activity-result launcher to LoginActivity. A confirmed
 * login swaps this fragment for the check-in history in the parent's content container. Sign-up
 * fetches login info from the API, opens the returned sign-up URL with the injected opener, and
 * records the event through the use case.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import delegate.FragmentViewBindingDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import logging.ErrorLogger
import app.ui.UrlOpener
import usecase.ViewSignUpUseCase
import app.util.subscribeSuccessBy
import view.onClick

class CheckInPleaseLoginFragment : LayoutBaseFragment(R.layout.fragment_check_in_please_login) {

    @Inject
    lateinit var apiClient: SnowPeakApi2

    @Inject
    lateinit var viewSignUpFromCheckInHistoryUseCase: ViewSignUpUseCase

    @Inject
    lateinit var urlOpenable: UrlOpener

    private val bindingDelegate = FragmentViewBindingDelegate.create(this, CheckInBindingInflater)
    private val binding by bindingDelegate
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * activity-result API requires; the callback acts only when the result is RESULT_OK and
     * LoginActivity confirms success from the returned intent.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && LoginActivity.isLoginSucceeded(result.data)) {
            parentFragmentManager
                .beginTransaction()
                .replace(R.id.content, CheckInHistoryFragment.newInstance())
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigateToLogin.onClick {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            loginLauncher.launch(intent)
        }
        binding.navigateToSignUp.onClick {
            // The request is disposed when the fragment pauses, so a late response does not open
            // the URL after the user has left the screen.
            apiClient
                .fetchLoginInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .to(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)
                    )
                )
                .subscribeSuccessBy(
                    { response ->
                        val uri = Uri.parse(response.signUpURL)
                        urlOpenable.openUri(uri)
                    },
                    {
                        // Every error is logged; an IOException is then dropped, while any other
                        // error is rethrown from the error callback.
                        ErrorLogger.error(it)
                        @Suppress("ControlFlowWithoutElse")
                        when (it) {
                            is IOException -> Unit
                            else -> throw it
                        }
                    }
                )
            // Runs right after the request is subscribed, without waiting for the response or its
            // outcome.
            viewSignUpFromCheckInHistoryUseCase.execute()
        }
    }

    companion object {
        fun createInstance(): Fragment {
            return CheckInPleaseLoginFragment()
        }
    }
}
