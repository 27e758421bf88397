/*
 * Switches the host between content and the login prompt by passing view.setLoggedIn whether the
 * stored access token is granted or expired. The check runs on first creation, not on restore, and
 * again on each resume.
 */
package app.ui.presenter

import android.os.Bundle
import app.repository.TokenSetRepository
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired

interface BlockAppUsagePresenter {
    val view: BlockAppUsageCallbacks
    val tokenSetRepository: TokenSetRepository

    fun onViewCreated(savedStateInstance: Bundle?) {
        if (savedStateInstance == null) {
            updateLoginState()
        }
}

    fun onResume() {
        updateLoginState()
}

    private fun updateLoginState() {
        view.setLoggedIn(tokenSetRepository.tokenSet().accessToken.isGrantedOrExpired())
}
}
