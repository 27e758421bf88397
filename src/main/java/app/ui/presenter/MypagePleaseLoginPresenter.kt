/*
 * Presenter defaults for the my-page login prompt. They open the login screen when offline at view
 * creation and track analytics events. On sign-up they fetch login info on an IO thread and open
 * its sign-up URL; collaborators are abstract properties.
 */
package app.ui.presenter

import analytics.event.ViewPlzLoginEvent
import analytics.event.ViewSignUpEvent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.api.SnowPeakApi2
import usecase.EventTrackingUseCase
import app.util.NetworkStatus
import app.util.subscribeSuccessBy
import jp.co.alvador.snowpeak.model.api.LoginInfo
import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

interface MypagePleaseLoginPresenter {
    val view: MypagePleaseLoginView
    val api: SnowPeakApi2
    val eventTracking: EventTrackingUseCase
    val networkStatus: NetworkStatus

    fun onViewCreated(savedStateInstance: Bundle?) {
        // With no connection, the login screen opens as soon as the view is created.
        if (!networkStatus.isConnected()) {
            view.showLoginPrompt()
        }
}

    fun onCreate(savedInstanceState: Bundle?) {
        // The view event is tracked only on first creation, so a recreation with saved state does
        // not log it twice.
        if (savedInstanceState == null) {
    eventTracking.track(ViewPlzLoginEvent)
}
    }

    fun onSignUpClicked() {
    val loginInfo = api.fetchLoginInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    val lifecycleOwner = view.lifecycleOwner
    // With ON_PAUSE here, a login info response arriving after the screen pauses is dropped, and
    // no URL opens.
    val untilEvent: Lifecycle.Event? = Lifecycle.Event.ON_PAUSE
    // Disposed automatically once the lifecycle owner reaches the given event
    val proxy: SingleSubscribeProxy<LoginInfo> = if (untilEvent == null) {
        loginInfo.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
    } else {
        loginInfo.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, untilEvent)))
    }
    proxy.subscribeSuccessBy(
        { openSignUp(it) },
        { logError(it) }
    )

    // Tracked as soon as the request is subscribed, before and regardless of its outcome.
    eventTracking.track(ViewSignUpEvent)
}

    /**
     * The login button opens the login screen.
     */
    fun onLoginClicked() {
        view.showLoginPrompt()
    }

    fun onPause() {
view.hideLoginScreen()
}

    /**
     * Runs on the main thread, because the request observes on AndroidSchedulers.mainThread().
     */
    private fun openSignUp(loginInfo: LoginInfo) {
        val uri = Uri.parse(loginInfo.signUpURL)
        view.openSignUpUrl(uri)
    }

    private fun logError(error: Throwable) {
        Timber.e(error)
    }
}
