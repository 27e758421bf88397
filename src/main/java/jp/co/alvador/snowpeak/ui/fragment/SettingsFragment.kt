/*
 * The settings screen shows the version text and sends each button tap to an analytics event and
 * then to an activity, a browser tab or a store page. The account buttons are visible only while
 * the stored access token is granted or expired. For signed-in users, store pages go through
 * openUrlWithSso, which first fetches session ids from the API and falls back to the plain URL on
 * network errors. Logout is confirmed in a dialog, then calls the API, then runs clearSession,
 * which wipes local state and hides the account buttons. The same clearing runs when the status
 * check on each resume reports the account as Disabled. The Rx work is tied to the view lifecycle:
 * SSO and logout end at ON_DESTROY, and the status check ends at ON_PAUSE.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.ExecLogoutEvent
import analytics.event.TapSurveyOnSettingEvent
import analytics.event.ViewAboutPointEvent
import analytics.event.ViewAccountWithdrawEvent
import analytics.event.ViewChangeMyAccountInformationEvent
import analytics.event.ViewFaqEvent
import analytics.event.ViewLicenseEvent
import analytics.event.ViewPrivacyPolicyEvent
import analytics.event.ViewSettingsEvent
import analytics.event.ViewTermsOfServiceEvent
import analytics.event.ViewWebsiteEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import autodispose2.androidx.lifecycle.autoDispose
import delegate.viewBinding
import extension.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentSettingsBinding
import jp.co.alvador.snowpeak.model.api.CustomersStatus
import jp.co.alvador.snowpeak.model.api.CustomersStatusValue
import jp.co.alvador.snowpeak.model.api.OnlineStore
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.ui.activity.AboutPointActivity
import jp.co.alvador.snowpeak.ui.activity.LicenseActivity
import jp.co.alvador.snowpeak.ui.activity.SurveyActivity
import app.ui.ResultFinisher
import app.ui.UrlOpener
import uri.FaqUriProvider
import uri.OfficialSiteUriProvider
import app.repository.BarcodeRepository
import app.repository.TokenSetRepository
import retrofit2.Response
import timber.log.Timber
import usecase.ClearUserPropertyUseCase
import usecase.EventTrackingUseCase
import util.applyWindowInsets
import util.disableScrollFlags
import app.util.subscribeCompletableBy
import app.util.subscribeSuccessBy
import app.util.toVisibleOrGone
import version.VersionTextProvider

class SettingsFragment : BaseFragment4(R.layout.fragment_settings) {

    /**
     * These are lateinit and onCreate already calls eventTrackingUseCase, so injection must be
     * complete before then or the access throws.
     */
    @Inject
    lateinit var apiClient: SnowPeakApi2
    @Inject
    lateinit var barcodeRepository: BarcodeRepository
    @Inject
    lateinit var tokenSetRepository: TokenSetRepository
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase
    @Inject
    lateinit var clearUserPropertyUseCase: ClearUserPropertyUseCase
    @Inject
    lateinit var faqUriProvider: FaqUriProvider
    @Inject
    lateinit var snowPeakOfficialUriProvider: OfficialSiteUriProvider
    @Inject
    lateinit var versionTextProvider: VersionTextProvider
    @Inject
    lateinit var finishRequestable: ResultFinisher
    @Inject
    lateinit var urlOpenable: UrlOpener

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    companion object {
        fun newInstance(): Fragment = SettingsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view event is tracked only on first creation; a recreated fragment has a saved state
        // and is not counted twice.
        if (savedInstanceState == null) {
            eventTrackingUseCase(ViewSettingsEvent())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a store page opened here checks the account
        // status again.
        observeCustomerStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.disableScrollFlags()
        binding.bottomBar.applyWindowInsets()

        // These four buttons share one rule (granted or expired token means visible, otherwise
        // gone), and each line reloads the token set; clearSession later forces all four to GONE.
        binding.buttonChangeMyAccountInformation.visibility = tokenSetRepository.load().accessToken.isGrantedOrExpired().toVisibleOrGone()
        binding.buttonSurvey.visibility = tokenSetRepository.load().accessToken.isGrantedOrExpired().toVisibleOrGone()
        binding.buttonAccountWithdraw.visibility = tokenSetRepository.load().accessToken.isGrantedOrExpired().toVisibleOrGone()
        binding.buttonLogout.visibility = tokenSetRepository.load().accessToken.isGrantedOrExpired().toVisibleOrGone()

        binding.secondaryText.text = versionTextProvider.versionName

        // Each handler takes the clicked view only to match the onClick signature and ignores it.
        binding.icon.onClick(::onCloseClick)
        binding.buttonChangeMyAccountInformation.onClick(::onChangeAccountClick)

        binding.thirdButton.onClick(::onFaqClick)
        binding.buttonSurvey.onClick(::onSurveyClick)
        binding.eighthButton.onClick(::onTermsClick)
        binding.sixthButton.onClick(::onPrivacyPolicyClick)

        binding.fifthButton.onClick(::onLicenseClick)
        binding.firstButton.onClick(::onAboutPointClick)
        binding.buttonAccountWithdraw.onClick(::onWithdrawClick)
        binding.buttonLogout.onClick(::onLogoutClick)

        binding.badge.onClick(::onLogoClick)
    }

    private fun onCloseClick(view: View) {
        finishRequestable.finish()
    }

    private fun onChangeAccountClick(view: View) {
        eventTrackingUseCase(ViewChangeMyAccountInformationEvent())
        val url = "https://store.example/member/update-customer"
        openUrlWithSso(url)
    }

    private fun onLicenseClick(view: View) {
        eventTrackingUseCase(ViewLicenseEvent())
        // When the fragment is detached, activity is null and the tap is ignored.
        activity?.let {
            val intent = Intent(it, LicenseActivity::class.java)
            it.startActivity(intent, null)
        }
    }

    private fun onAboutPointClick(view: View) {
        eventTrackingUseCase(ViewAboutPointEvent())
        activity?.let {
            val intent = Intent(it, AboutPointActivity::class.java)
            it.startActivity(intent, null)
        }
    }

    private fun onWithdrawClick(view: View) {
        eventTrackingUseCase(ViewAccountWithdrawEvent())
        val url = "https://store.example/member/member-withdrawal"
        openUrlWithSso(url)
    }

    private fun onLogoutClick(view: View) {
        showLogoutDialog()
    }

    private fun onLogoClick(view: View) {
        eventTrackingUseCase(ViewWebsiteEvent())
        urlOpenable.openUri(snowPeakOfficialUriProvider())
    }

    private fun onFaqClick(view: View) {
        eventTrackingUseCase(ViewFaqEvent())
        urlOpenable.openUri(faqUriProvider())
    }

    private fun onSurveyClick(view: View) {
        eventTrackingUseCase(TapSurveyOnSettingEvent())
        activity?.let {
            val intent = Intent(it, SurveyActivity::class.java)
            it.startActivity(intent, null)
        }
    }

    private fun onTermsClick(view: View) {
        eventTrackingUseCase(ViewTermsOfServiceEvent())
        // launchUrl starts an activity and can throw when nothing can handle the URI; the failure
        // is only logged, and the user gets no message.
        kotlin.runCatching {
            CustomTabsIntent.Builder().build().launchUrl(
                requireContext(),
                Uri.parse(requireContext().getString(R.string.terms_of_use))
            )
        }
            .onFailure { Timber.e(it) }
    }

    private fun onPrivacyPolicyClick(view: View) {
        eventTrackingUseCase(ViewPrivacyPolicyEvent())
        kotlin.runCatching {
            CustomTabsIntent.Builder().build().launchUrl(
                requireContext(),
                Uri.parse(requireContext().getString(R.string.privacy_policy))
            )
        }
            .onFailure { Timber.e(it) }
    }

    private fun openUrl(url: String) {
        urlOpenable.openUri(url.toUri(), true)
    }

    // Signed-in users get the store URL together with its session ids; others open the plain URL.
    private fun openUrlWithSso(url: String) {
        // Guests skip the API call and get the URL without session ids.
        if (!tokenSetRepository.hasGrantedOrExpiredToken()) {
            openUrl(url)
            return
        }

        // Disposed at the view's ON_DESTROY, so a response that arrives after the view is gone
        // opens nothing.
        apiClient.fetchOnlineStore(url)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeSuccessBy(
                { response -> handleSsoResponse(url, response) },
                { error -> handleSsoError(url, error) }
            )
    }

    private fun handleSsoResponse(url: String, response: Response<OnlineStore>) {
        // A null body or a null url in it falls back to the requested url; ssi and dsi are passed
        // through even when null, so a null body opens the original url with no session ids.
        val originalUrl = response.body()?.url ?: url
        urlOpenable.openSsoUrlWithWebView(originalUrl, response.body()?.ssi, response.body()?.dsi)
    }

    private fun handleSsoError(url: String, error: Throwable) {
        Timber.e(error)
        // Only an IOException, such as a network failure, falls back to the plain URL; any other
        // error is logged and then rethrown from this callback.
        if (error is IOException) {
            openUrl(url)
            return
        }

        throw error
    }

    /**
     * Reached only from the positive button of the logout dialog.
     */
    private fun requestLogout() {
        apiClient.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribeCompletableBy(
                ::onLogoutSuccess,
                ::onLogoutError
            )
    }

    private fun onLogoutSuccess() {
        // The event is tracked before clearSession clears the user properties and tokens.
        eventTrackingUseCase(ExecLogoutEvent())
        showSnackbar(R.string.remove_accounts_done)
        clearSession()
    }

    private fun onLogoutError(error: Throwable) {
        Timber.e(error)
        // The local session and the buttons stay as they were, so the user remains signed in and
        // can try again.
        showToast(R.string.sign_out_rejected)
    }

    /**
     * This touches binding, so it must run while the view exists; both callers come from
     * subscriptions that are disposed with the view lifecycle.
     */
    private fun clearSession() {
        clearUserPropertyUseCase()
        tokenSetRepository.clear()
        barcodeRepository.clear()

        binding.buttonChangeMyAccountInformation.visibility = View.GONE
        binding.buttonSurvey.visibility = View.GONE
        binding.buttonAccountWithdraw.visibility = View.GONE
        binding.buttonLogout.visibility = View.GONE
    }

    // Signs the user out locally when the account has been disabled.
    private fun observeCustomerStatus() {
        if (!tokenSetRepository.hasGrantedOrExpiredToken()) {
            return
        }

        // Runs on the io scheduler and is delivered on the main thread; it is disposed at
        // ON_PAUSE, so a request still pending is dropped and the next onResume starts a new one.
        apiClient.fetchCustomersStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE)
            .subscribeSuccessBy(
                { onCustomerStatus(it) },
                { onCustomerStatusError(it) }
            )
    }

    private fun onCustomerStatus(status: CustomersStatus) {
        // Only Disabled clears the session; any other status leaves the user signed in.
        if (status.status == CustomersStatusValue.Disabled) {
            clearSession()
        }
    }

    private fun onCustomerStatusError(error: Throwable) {
        // ignore
    }

    private fun showLogoutDialog() {
        // The positive button starts requestLogout; the negative button has an empty listener, so
        // the tap only closes the dialog.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.are_you_sure_logout)
            .setMessage("")
            .setPositiveButton(
                R.string.sign_out,
                { _, _ -> requestLogout() }
            )
            .setNegativeButton(
                R.string.cancel,
                { _, _ -> }
            )
            .show()
    }

    /**
     * This is the same check that sets the account buttons' visibility, so guests skip both the
     * SSO fetch and the status check.
     */
    private fun TokenSetRepository.hasGrantedOrExpiredToken(): Boolean =
        load().accessToken.isGrantedOrExpired()
}
