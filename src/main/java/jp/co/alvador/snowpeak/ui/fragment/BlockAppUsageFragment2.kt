/*
 * Hosts the favorites screen, supplying FavoriteFragment or FavoritePleaseLoginFragment as its
 * content, and checks on each resume whether app use must be blocked. onViewCreated and onResume
 * forward to the presenter. onResume also subscribes to the StartupChecker stream. For an
 * UnSupportVersion or Maintenance result it opens BlockAppUsageActivity with that result. The
 * subscription lasts from resume to pause, and stream errors are only reported through
 * ErrorLogger.
 */
package jp.co.alvador.snowpeak.ui.fragment

import analytics.event.ViewFavoriteEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.BlockAppUsage
import jp.co.alvador.snowpeak.ui.activity.BlockAppUsageActivity
import logging.ErrorLogger
import org.threeten.bp.LocalDateTime
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import usecase.EventTrackingUseCase
import app.checkin.StartupChecker
import javax.inject.Inject

class BlockAppUsageFragment2: HiltBlockAppUsageFragment2(R.layout.favorite), PageActionListener, BlockAppUsageCallbacks {
    // Component
    @Inject
    lateinit var presenter: BlockAppUsagePresenter
    @Inject
    lateinit var eventTrackingUseCase: EventTrackingUseCase
    @Inject
    lateinit var blockAppUsageViewModel: StartupChecker

    override fun onRetry() {}

    /**
     * Content and login fragments are nested through this fragment's child manager rather than the
     * activity's.
     */
    override val rootFragmentManager
        get() = childFragmentManager

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // The lambda gives the check its current time, taken when the lambda is invoked. The
        // result is moved to the main thread so startActivity can run. The stream is disposed on
        // pause, so each resume starts one fresh subscription instead of stacking them.
        blockAppUsageViewModel.observeUsage { LocalDateTime.now() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_PAUSE)
            .subscribe(
                { blockAppUsage ->
                    when(blockAppUsage) {
                        BlockAppUsage.NonBlocking -> {
                            // NOP
                        }

                        is BlockAppUsage.UnSupportVersion -> {
                            // The result object itself is handed to the activity, so the activity
                            // receives the specific blocking case.
                            startActivity(BlockAppUsageActivity.createIntent(requireContext(), blockAppUsage))
                        }

                        is BlockAppUsage.Maintenance -> {
                            // Handled the same way as UnSupportVersion, with the Maintenance
                            // result passed on instead.
                            startActivity(BlockAppUsageActivity.createIntent(requireContext(), blockAppUsage))
                        }
                    }
                },
                StartupErrorHandler
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(savedInstanceState)
    }

    override fun onCancel() {
        eventTrackingUseCase.track(ViewFavoriteEvent)
    }

    override fun createContentFragment(): Fragment {
        return FavoriteFragment.newInstance()
    }

    override fun createPleaseLoginFragment(): Fragment {
        return FavoritePleaseLoginFragment.newInstance()
    }

    companion object {
        fun newInstance(): Fragment {
            return BlockAppUsageFragment2()
        }
    }

    /**
     * Serves as the onError consumer. Without it RxJava would signal
     * OnErrorNotImplementedException; here a failed check is only reported and the stream ends.
     */
    private object StartupErrorHandler: Consumer<Throwable> {
        override fun accept(error: Throwable) {
            logError(error)
        }

        private fun logError(error: Throwable) {
            with(ErrorLogger) {
                report(error)
                // A fixed second exception follows the cause, so reports show which check failed.
                report(Exception("Failed startup.json check in MyPage."))
            }
        }
    }
}
