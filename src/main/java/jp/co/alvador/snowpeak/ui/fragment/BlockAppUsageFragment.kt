/*
 * Checks on every resume whether app use is blocked. It subscribes to the startup checker's usage
 * state, passing a lambda that supplies the current time. For Maintenance or UnSupportVersion it
 * opens BlockAppUsageActivity; NonBlocking does nothing. The subscription is disposed at ON_PAUSE,
 * so each resume starts a fresh check. The presenter gets onViewCreated and onResume forwarded,
 * and nested fragments live in this fragment's child fragment manager.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import autodispose2.androidx.lifecycle.autoDispose
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.BlockAppUsage.Maintenance
import jp.co.alvador.snowpeak.model.BlockAppUsage.NonBlocking
import jp.co.alvador.snowpeak.model.BlockAppUsage.UnSupportVersion
import jp.co.alvador.snowpeak.ui.activity.BlockAppUsageActivity
import logging.ErrorLogger
import org.threeten.bp.LocalDateTime
import app.ui.presenter.BlockAppUsageCallbacks
import app.ui.presenter.BlockAppUsagePresenter
import app.checkin.StartupChecker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 *  マイページを開いたときの利用制限チェックを行う
 *  メンテナンス、非対応バージョンの場合にのみ BlockAppUsageActivity を表示させる
 */
class BlockAppUsageFragment : BaseSimpleFragment(R.layout.fragment_my_page), PageActionListener,
    BlockAppUsageCallbacks {
    companion object Factory {
        fun createFragment(): Fragment {
            return BlockAppUsageFragment()
        }
    }

    @Inject
    lateinit var presenter: BlockAppUsagePresenter

    @Inject
    lateinit var blockAppUsageViewModel: StartupChecker

    override fun createPleaseLoginFragment(): Fragment {
        return MypagePleaseLoginFragment.newInstance()
    }

    override fun createContentFragment(): Fragment {
        return MyPageFragment.newInstance()
    }

    /**
     * Using the child manager ties the nested login and content fragments to this fragment's own
     * lifecycle rather than the activity's.
     */
    override val rootFragmentManager: FragmentManager get() {
        return childFragmentManager
    }

    override fun onRetry() {
        // do nothing
    }

    override fun onCancel() {
        // do nothing
    }

    /**
     * More than one supertype supplies setLoading, so Kotlin needs an explicit choice; this picks
     * the BlockAppUsageCallbacks implementation.
     */
    override fun setLoading(loading: Boolean) {
        super<BlockAppUsageCallbacks>.setLoading(loading)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()

        // Results are moved to the main thread because startActivity and requireContext are called
        // from them. Disposing at ON_PAUSE stops a late result from opening the block screen after
        // the fragment has paused.
        blockAppUsageViewModel.observeUsage { LocalDateTime.now() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_PAUSE)
            .subscribe(
                { blockAppUsage ->
                    when (blockAppUsage) {
                        is Maintenance,
                        is UnSupportVersion -> {
                            startActivity(
                                BlockAppUsageActivity.createIntent(
                                    requireContext(),
                                    blockAppUsage
                                )
                            )
                        }
                        NonBlocking -> {
                            // NOP
                        }
                    }
                },
                {
                    // エラーレポートとして送る
                    ErrorLogger.report(it)
                    // Sent alongside the original throwable so the report shows which screen's
                    // check failed.
                    ErrorLogger.report(Exception("Failed startup.json check in MyPage."))
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(savedInstanceState)
    }
}
