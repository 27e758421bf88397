package app.ui.presenter

import analytics.event.ViewPlzLoginEvent
import analytics.event.ViewSignUpEvent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.k_2
import app.api.SnowPeakApi2
import app.usecase.EventTrackingUseCase
import app.util.NetworkStatus
import app.util.subscribeSuccessBy
import jp.co.alvador.snowpeak.model.api.LoginInfo
import Q2.h_2

interface MypagePleaseLoginPresenter {
    val view: MypagePleaseLoginView
    val api: SnowPeakApi2
    val eventTracking: EventTrackingUseCase
    val networkStatus: NetworkStatus

    /**
     * The bundle is not read here. The login prompt opens only while offline.
     */
    fun restoreState(savedStateInstance: Bundle?) {
        if (!networkStatus.isConnected()) {
            view.showLoginPrompt()
        }
}

    fun onCreate(savedInstanceState: Bundle?) {
        // Tracks the view event on first creation only, not after a state restore.
        if (savedInstanceState == null) {
    eventTracking.track(ViewPlzLoginEvent)
}
    }

    fun observeLoginInfo() {
    val loginInfo = api.fetchLoginInfo().y(x8.a_2.b()).u(a8.b_2.d())
    val lifecycleOwner = view.lifecycleOwner
    // The subscription ends when the lifecycle owner reaches ON_PAUSE.
    val untilEvent: k_2.a_2? = k_2.a_2.ON_PAUSE
    // Disposed automatically once the lifecycle owner reaches the given event
    val proxy: h_2<LoginInfo> = if (untilEvent == null) {
        loginInfo.B(autodispose2.c_2.a(autodispose2.androidx.lifecycle.b_2.i(lifecycleOwner)))
    } else {
        loginInfo.B(autodispose2.c_2.a(autodispose2.androidx.lifecycle.b_2.j(lifecycleOwner, untilEvent)))
    }
    // On success the sign-up URL opens. Errors are only logged.
    proxy.subscribeSuccessBy(
        { openSignUp(it) },
        { logError(it) }
    )

    // Tracked right after subscribing, whatever the fetch outcome.
    eventTracking.track(ViewSignUpEvent)
}

    fun onPause() {
view.hideLoginScreen()
}

    private fun openSignUp(loginInfo: LoginInfo) {
        val uri = Uri.parse(loginInfo.signUpURL)
        view.openSignUpUrl(uri)
    }

    private fun logError(error: Throwable) {
        Rb.a_2.a.c(error)
    }
}
