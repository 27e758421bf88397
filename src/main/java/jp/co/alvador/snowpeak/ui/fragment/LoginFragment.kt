/*
 * Drives a username and password login screen. Text watchers keep the login button enabled only
 * while both fields are non-empty. Tapping the button, or pressing the keyboard's Go action, sends
 * the credentials to the API while a progress overlay shows. A successful login logs an analytics
 * event, enqueues the token resend service and sets an OK activity result. The forgot-password
 * button fetches login info and opens its URL, and failures from either request pass through
 * handleThrowable, which turns them into an error dialog or rethrows them.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2
import app.ui.UrlOpener
import app.ui.dialog.ErrorDialogFragment2
import app.util.subscribeSuccessBy
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentLoginBinding
import jp.co.alvador.snowpeak.model.api.LoginInfo
import jp.co.alvador.snowpeak.model.ui.ErrorDialogContent
import jp.co.alvador.snowpeak.service.ResendTokenService
import jp.co.alvador.snowpeak.ui.activity.LoginActivity
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import autodispose2.androidx.lifecycle.autoDispose
import viewbinding.viewBinding
import extensions.hideSoftInput
import extensions.onClick
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject

class LoginFragment : BaseFragment5(R.layout.login_form) {
    @Inject lateinit var apiClient: SnowPeakApi2
    @Inject lateinit var analyticsEvent: AnalyticsEvent
    @Inject lateinit var urlOpenable: UrlOpener

    /**
     * Classifies request failures. Only the subtypes that also implement ErrorContent carry dialog
     * strings, so UnknownError is the one case handleThrowable rethrows instead of showing.
     */
    private sealed class ApiError {
        object NetworkError : ApiError(), ErrorContent {
            @StringRes override val titleRes: Int = R.string.error_network_title
            @StringRes override val messageRes: Int = R.string.error_network_message
        }
        object ServerError : ApiError(), ErrorContent {
            @StringRes override val titleRes: Int = R.string.internal_server_error_title
            @StringRes override val messageRes: Int = R.string.internal_server_error_message
        }
        object BadRequestError : ApiError(), ErrorContent {
            @StringRes override val titleRes: Int = R.string.http_401_error_title
            @StringRes override val messageRes: Int = R.string.http_401_error_message
        }
        object UnknownError : ApiError()

        companion object {
            /**
             * An HttpException is sorted by its status code, any IOException counts as a network
             * failure, and everything else is unknown. For example, an HttpException with code 404
             * falls to errorFor's else branch, becomes UnknownError and is rethrown.
             */
            fun toError(throwable: Throwable): ApiError = when (throwable) {
                is HttpException -> errorFor(throwable.code())
                is IOException -> NetworkError
                else -> UnknownError
            }
            private fun errorFor(errorCode: Int): ApiError = when (errorCode) {
                HttpURLConnection.HTTP_BAD_REQUEST -> BadRequestError
                HttpURLConnection.HTTP_INTERNAL_ERROR -> ServerError
                else -> UnknownError
            }
        }

        interface ErrorContent {
            @get:StringRes val titleRes: Int
            @get:StringRes val messageRes: Int
        }
    }

    private val binding by viewBinding(FragmentLoginBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so the view event is not logged again when the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsEvent.logViewLogin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            buttonLogin.onClick { onLoginClicked() }
            submitButton.onClick { onForgotPasswordClicked() }
            passwordField.setOnEditorActionListener { _, actionId, _ -> onPasswordEditorAction(actionId) }

            // Each watcher reads the other field's current text, so the button reflects both
            // fields whichever one changes.
            usernameField.doOnTextChanged { text, _, _, _ ->
                buttonLogin.isEnabled = text.toString().isUsernameNotEmpty() && passwordField.text.toString().isPasswordNotEmpty()
            }

            passwordField.doOnTextChanged { text, _, _, _ ->
                buttonLogin.isEnabled = usernameField.text.toString().isUsernameNotEmpty() && text.toString().isPasswordNotEmpty()
            }
        }
    }

    private fun login(username: String, password: String) {
        binding.progress.root.isVisible = true
        // doFinally hides the overlay after success, after error, and when the subscription is
        // disposed. The subscription ends at the view's ON_PAUSE, so leaving the screen cancels
        // the request without leaving the overlay up.
        apiClient.login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideProgress() }
                .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
                .subscribeSuccessBy(::onLoginSuccess, ::handleThrowable)
    }

    private fun hideProgress() {
        binding.progress.root.isGone = true
    }

    private fun onLoginSuccess(token: jp.co.alvador.snowpeak.model.api.auth.AuthToken) {
        analyticsEvent.logLogin()
        // The application context is passed rather than the fragment, so the enqueued work does
        // not depend on this fragment staying attached.
        ResendTokenService.enqueue(requireContext().applicationContext)
        setActivityResult(Activity.RESULT_OK, LoginActivity.createResultIntent(true))
    }

    private fun onLoginClicked() {
        binding.containerTextFields.hideSoftInput()
        login(binding.usernameField.text.toString(), binding.passwordField.text.toString())
    }

    private fun onForgotPasswordClicked() {
        analyticsEvent.logViewForgotPassword()
        loadLoginInfo()
    }

    /**
     * The enabled check stops Go from submitting while a field is empty. Returning false in every
     * other case leaves the action to the editor's default handling.
     */
    private fun onPasswordEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (binding.buttonLogin.isEnabled) {
                binding.containerTextFields.hideSoftInput()
                login(binding.usernameField.text.toString(), binding.passwordField.text.toString())
                return true
            }
        }
        return false
    }

    private fun handleThrowable(throwable: Throwable) {
        Timber.e(throwable)
        // The when expression tests for the ErrorContent interface, not for individual ApiError
        // subtypes.
        when (val error = ApiError.toError(throwable)) {
            is ApiError.ErrorContent -> showErrorDialog(
                    ErrorDialogContent(error.titleRes, error.messageRes)
            )
            // Errors without dialog content are rethrown
            else -> throw throwable
        }
    }

    private fun isErrorDialogShown(): Boolean {
        return parentFragmentManager.findFragmentByTag(ErrorDialogFragment2.TAG) != null
    }

    private fun loadLoginInfo() {
        // Unlike login, this request is bound to the fragment's own ON_DESTROY, so it survives
        // pausing and still opens the URL afterwards.
        apiClient.fetchLoginInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this, Lifecycle.Event.ON_DESTROY)
                .subscribeSuccessBy(::openForgotPasswordUrl, ::handleThrowable)
    }

    private fun openForgotPasswordUrl(loginInfo: LoginInfo) {
        urlOpenable.openUrl(loginInfo.forgotPasswordURL)
    }

    private fun showErrorDialog(errorDialogContent: ErrorDialogContent) {
        // After state is saved, committing the dialog fragment would throw an
        // IllegalStateException, so the error is dropped instead. The tag lookup stops repeated
        // failures from stacking several dialogs.
        if (isStateSaved() || isErrorDialogShown()) return
        val dialog = ErrorDialogFragment2.newInstance(errorDialogContent)
        dialog.show(parentFragmentManager, ErrorDialogFragment2.TAG)
    }

    private fun String.isUsernameNotEmpty() = isNotEmpty()
    private fun String.isPasswordNotEmpty() = isNotEmpty()

    companion object {
        fun newInstance(): Fragment = LoginFragment()
    }
}
