/*
 * Shows the favorites screen's log-in prompt and acts as the MypagePleaseLoginPresenter's view.
 * Lifecycle callbacks are forwarded to the presenter in order: onCreate, then onViewCreated, each
 * with the saved state. The button taps are passed to the presenter as log-in and sign-up actions.
 * The screen view is tracked only on first creation. The presenter controls the layout through
 * hideLoginScreen.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import analytics.event.ViewFavoriteWithoutLoginEvent
import databinding.FragmentFavoritePleaseLoginBinding
import app.ui.UrlOpener
import app.ui.presenter.MypagePleaseLoginPresenter
import app.ui.presenter.MypagePleaseLoginView
import util.setBackNavigation
import delegate.viewBinding
import extension.onClick
import usecase.EventTrackingUseCase
import javax.inject.Inject
import jp.co.alvador.snowpeak.R

class FavoritePleaseLoginFragment : PleaseLoginLayoutFragment(R.layout.fragment_favorite_please_login), MypagePleaseLoginView {

    @Inject lateinit var presenter: MypagePleaseLoginPresenter
    @Inject lateinit var eventTrackingUseCase: EventTrackingUseCase
    @Inject override lateinit var urlOpenable: UrlOpener

    // Binds through the generated binding's static bind method, looked up reflectively
    private val binding by viewBinding {
        FragmentFavoritePleaseLoginBinding::class.java.getMethod("bind", View::class.java).invoke(null, it) as FragmentFavoritePleaseLoginBinding
    }

    override val lifecycleOwner: LifecycleOwner get() = this

    override fun currentActivity(): Activity? = activity

    /**
     * Shows the placeholder inside controls and sets the login button to GONE, so the button takes
     * no space rather than leaving a blank area.
     */
    override fun hideLoginScreen() {
        binding.controls.placeHolder.visibility = View.VISIBLE
        binding.actionButton.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(savedInstanceState)

        // Tracking only when there is no saved state keeps a recreated fragment, such as after
        // rotation, from logging the same view again.
        if (null == savedInstanceState) {
            eventTrackingUseCase.track(ViewFavoriteWithoutLoginEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(savedInstanceState)
        binding.toolbar.setBackNavigation()
        // The action button starts log-in and the status text starts sign-up.
        binding.actionButton.onClick { presenter.onLoginClicked() }
        binding.statusText.onClick { presenter.onSignUpClicked() }
    }

    companion object {
        fun newInstance(): Fragment {
            return FavoritePleaseLoginFragment()
        }
    }
}
