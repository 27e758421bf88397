/*
 * View for the my-page login prompt. Implementations supply the lifecycle owner, the URL opener
 * and the current activity. The defaults use these to start LoginActivity and to open the sign-up
 * URI.
 */
package app.ui.presenter

import android.app.Activity
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.UrlOpener
import jp.co.alvador.snowpeak.ui.activity.LoginActivity

interface MypagePleaseLoginView {
    val lifecycleOwner: LifecycleOwner
    val urlOpenable: UrlOpener
    fun currentActivity(): Activity?

    fun showLoginPrompt() {
    // Without a current activity, nothing is started.
    currentActivity()?.also { activity ->
        ContextCompat.startActivity(activity, LoginActivity.createIntent(activity), null)
    }
}

    fun hideLoginScreen()

    /**
     * Delegates to urlOpenable, so opening behaviour lives there.
     */
    fun openSignUpUrl(uri: Uri) {
    urlOpenable.openUri(uri)
}
}
