/*
 * Hosts the home tab screen and acts as the view for an injected BackStackPresenter. The presenter
 * observes this fragment's lifecycle from onCreate to onDestroy and receives resume,
 * pull-to-refresh results from child fragments, the two toolbar clicks, retry and cancel, then
 * calls back into the HomeView methods here. Those callbacks either push the search or
 * notifications screen onto the root fragment manager's back stack or toggle the close image and
 * the survey button. The survey button is shown only when the stored access token passes
 * isGrantedOrExpired, Firebase Remote Config has been fetched and activated, and one boolean key
 * is true.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import analytics.event.TapSurveyOnNewsTopEvent
import extensions.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.FragmentHomeBinding
import jp.co.alvador.snowpeak.model.data.isGrantedOrExpired
import jp.co.alvador.snowpeak.ui.activity.SurveyActivity
import app.ui.presenter.BackStackPresenter
import app.ui.presenter.TabBadgePresenter
import presenter.HomeView
import app.repository.TokenSetRepository
import usecase.EventTrackingUseCase
import util.applyStatusBarPaddingOffset
import app.util.subscribeSuccessBy
import viewbinding.viewBinding

class HomeFragment : BaseLayoutFragment(R.layout.fragment_home), HomeView, PageActionListener {

    @Inject
    lateinit var presenter: BackStackPresenter

    @Inject
    lateinit var fragmentAnimationRegistry: FragmentAnimationMap

    @Inject
    lateinit var tokenSetRepository: TokenSetRepository

    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase

    /** The unread notifications' badge on this screen's tab; it follows this fragment's lifecycle. */
    @Inject
    lateinit var badgePresenter: TabBadgePresenter

    private val binding by viewBinding(FragmentHomeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added in onCreate and removed in onDestroy, so the presenter follows the whole fragment
        // lifetime rather than each view's lifetime.
        lifecycle.addObserver(presenter)

        // Any child fragment that sets a result under the key pullToRefresh triggers a refresh.
        // With this fragment as owner, results are delivered only while it is at least started.
        childFragmentManager.setFragmentResultListener(
            "pullToRefresh",
            this,
            { _, _ -> presenter.onPullToRefresh() },
        )
    }

    override fun onDestroy() {
        lifecycle.removeObserver(presenter)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyStatusBarPaddingOffset()

        // 通知ボタン
        binding.logoImage.onClick {
            presenter.onNotificationsClick()
        }

        // 検索ボタン
        binding.shareImage.onClick {
            presenter.onSearchClick()
        }
    }

    override fun showSearch() {
        // The screen is added rather than replaced into R.id.content of the root manager, so this
        // screen stays underneath it. Pressing back pops the search fragment off again.
        rootFragmentManager.beginTransaction()
            .addToBackStack(null)
            .applyAnimation(
                fragmentAnimationRegistry.getAnimationFor(
                    FeedSearchFragment::class.java,
                ),
            )
            .add(R.id.content, FeedSearchFragment.newInstance(), FeedSearchFragment::class.simpleName)
            .commit()
    }

    /**
     * The return from the notifications (which mark them read) also fetches the unread badge again. It is done by
     * the one listener that reports the return: FragmentManager calls its listeners by index, so a second listener
     * registered right after one that removes itself would be skipped.
     */
    private val returnedToRoot: BackStackPresenter
        get() = object : BackStackPresenter by presenter {
            // Calls the real presenter first, then refreshes the badge. All other
            // BackStackPresenter members delegate to presenter unchanged, and each read of the
            // property builds a fresh wrapper.
            override fun onReturnedToRoot() {
                presenter.onReturnedToRoot()
                badgePresenter.onRefresh()
            }
        }

    override fun showNotifications() {
        // A new listener is registered each time notifications open, and it is added before the
        // transaction is committed, so it is already in place when the back stack changes.
        rootFragmentManager.addOnBackStackChangedListener(
            FragmentBackStackListener(rootFragmentManager, returnedToRoot),
        )
        rootFragmentManager.beginTransaction()
            .addToBackStack(null)
            .applyAnimation(
                fragmentAnimationRegistry.getAnimationFor(
                    NotificationsFragment::class.java,
                ),
            )
            .add(R.id.content, NotificationsFragment.create(), NotificationsFragment::class.simpleName)
            .commit()
    }

    override fun showCloseImage() {
        binding.closeImage.visibility = View.VISIBLE
    }

    override fun hideCloseImage() {
        binding.closeImage.visibility = View.GONE
    }

    override fun updateSurveyButton() {
        checkSurveyButton()
    }

    override fun onRetry() {
        presenter.retry()
    }

    override fun onCancel() {
        presenter.cancel()
    }

    // Task の成功・失敗を Single に橋渡しする
    private fun <TResult : Any> Task<TResult>.fromTask(): Single<TResult> {
        // Each Task listener fires once, so the Single ends with exactly one success or one error
        // depending on how the Task completes.
        return Single.create { emitter ->
            addOnSuccessListener { emitter.onSuccess(it) }
            addOnFailureListener { error -> emitter.onError(error) }
        }
    }

    private fun checkSurveyButton() {
        // Without such a token the button is hidden at once and Remote Config is never fetched.
        if (!tokenSetRepository.getTokenSet().accessToken.isGrantedOrExpired()) {
            binding.surveyButton.visibility = View.GONE
            return
        }

        // The subscription is disposed at ON_PAUSE, so a fetch that completes after the fragment
        // pauses leaves the button as it was. A failed fetch hides the button.
        Firebase.remoteConfig.fetchAndActivate()
            .fromTask()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_PAUSE)
            .subscribeSuccessBy(
                onSuccess = { showSurveyButton() },
                onError = { hideSurveyButton(it) },
            )
    }

    private fun showSurveyButton() {
        // A successful fetch alone does not show the button: this activated flag must also be
        // true, otherwise the button is hidden.
        val enabled = Firebase.remoteConfig.getBoolean("home_survey_floating_button_enabled_android_v1")

        if (enabled) {
            binding.surveyButton.run {
                visibility = View.VISIBLE
                onClick { onSurveyClick() }
            }
        } else {
            binding.surveyButton.visibility = View.GONE
        }
    }

    private fun onSurveyClick() {
        // The tap is tracked before the activity check, so it is logged even when no activity is
        // attached and nothing starts.
        eventTrackingUseCase.track(TapSurveyOnNewsTopEvent())

        activity?.run {
            startActivity(Intent(this, SurveyActivity::class.java))
        }
    }

    private fun hideSurveyButton(throwable: Throwable) {
        binding.surveyButton.visibility = View.GONE
    }

    companion object {

        fun newInstance(): Fragment {
            return HomeFragment()
        }
    }
}
