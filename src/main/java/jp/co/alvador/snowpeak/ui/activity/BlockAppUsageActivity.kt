/*
 * Shows a blocking dialog for the BlockAppUsage passed in the launch intent: a maintenance dialog
 * with its message, or a barcode dialog for an unsupported version. On each resume after the
 * first, and on a tap of the maintenance dialog's action, StartupChecker.observeUsage is queried
 * with the current time, and results arrive on the main thread. Each query is disposed at pause.
 * showUsage then reopens this activity for a different blocking kind, or restarts startup once
 * usage no longer blocks. Intents from createIntent clear the existing task, so this screen starts
 * as the only activity in it.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.checkin.StartupChecker
import app.ui.clampFontScale
import app.ui.dialog.BarcodeDialogFragment
import app.ui.dialog.MaintenanceDialogFragment
import app.util.requireValue
import autodispose2.androidx.lifecycle.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.BlockAppUsage
import logging.ErrorLogger
import org.threeten.bp.LocalDateTime

@AndroidEntryPoint
class BlockAppUsageActivity :
    BaseBlockAppUsageActivity(),
    BarcodeDialogFragment.Callback,
    MaintenanceDialogFragment.Callback {
    @Inject
    lateinit var blockAppUsageViewModel: StartupChecker

    /**
     * Set only for maintenance usage, so that onActionClick can toggle the dialog's action view.
     * It is cleared in onDestroy so the reference does not outlive the activity.
     */
    private var maintenanceDialog: MaintenanceDialogFragment? = null

    /**
     * Lazy, so the intent is first read in onCreate. This is the usage the screen was opened for,
     * and showUsage compares each fresh result against it.
     */
    private val usage by lazy { intent.getParcelableExtra<BlockAppUsage>(EXTRA_KEY_BLOCK_APP_USAGE).requireValue() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val usage = usage) {
            is BlockAppUsage.Maintenance -> {
                maintenanceDialog = MaintenanceDialogFragment.show(supportFragmentManager, usage.maintenanceStatus.message)
            }
            is BlockAppUsage.UnSupportVersion -> {
                BarcodeDialogFragment.show(supportFragmentManager)
            }
            BlockAppUsage.NonBlocking -> {
                // NonBlocking never needs this screen, so launching with it is treated as a
                // programming error and crashes on create.
                throw IllegalStateException("$usage can not launch BlockAppUsageActivity.")
            }
        }
    }

    override fun onDestroy() {
        maintenanceDialog = null
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onResume() {
        super.onResume()
        if (skipFirstResume) {
            skipFirstResume = false
            return
        }

        // autoDispose at ON_PAUSE stops the check when the activity leaves the foreground, so a
        // late result does not start an activity from the background.
        blockAppUsageViewModel.observeUsage { LocalDateTime.now() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_PAUSE)
            .subscribe(
                { usage -> showUsage(usage) },
                {
                    ErrorLogger.log(it)
                    ErrorLogger.log(Exception("Failed startup.json check in BlockAppUsage."))
                }
            )
    }

    override fun onUpdateRequired() {
        finish()
    }

    override fun onActionClick() {
        // Disabled while a check runs so repeated taps do not start parallel checks. It is
        // re-enabled once the check succeeds or fails.
        this.maintenanceDialog?.onActionViewEnabled(false)
        blockAppUsageViewModel.observeUsage { LocalDateTime.now() }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this, Lifecycle.Event.ON_PAUSE)
            .subscribe(
                { usage ->
                    showUsage(usage)
                    this.maintenanceDialog?.onActionViewEnabled(true)
                },
                {
                    this.maintenanceDialog?.onActionViewEnabled(true)
                    ErrorLogger.log(it)
                    ErrorLogger.log(Exception("Failed startup.json check in BlockAppUsage."))
                }
            )
    }

    override fun onDismissed() {
        finish()
    }

    private fun showUsage(usage: BlockAppUsage) {
        when (usage) {
            is BlockAppUsage.Maintenance -> {
                // Reopen only when the kind has changed. For example, if the screen was opened for
                // UnSupportVersion and the check now reports Maintenance, a new instance replaces
                // this task. A result of the same kind does nothing and leaves the current dialog
                // as it is.
                if (this.usage.isUnSupportedVersion()) {
                    startActivity(createIntent(this, usage))
                }
            }
            is BlockAppUsage.UnSupportVersion -> {
                if (this.usage.isMaintenance()) {
                    startActivity(createIntent(this, usage))
                }
            }
            BlockAppUsage.NonBlocking -> {
                // Usage no longer blocks, so startup runs again through StartupActivity's restart
                // intent.
                startActivity(StartupActivity.newRestartIntent(this))
            }
        }
    }

    // The first resume comes right after onCreate, so the check is skipped there.
    private var skipFirstResume = true

    companion object {
        private const val EXTRA_KEY_BLOCK_APP_USAGE = "EXTRA_KEY_BLOCK_APP_USAGE"

        fun createIntent(context: Context, blockAppUsage: BlockAppUsage): Intent {
            return Intent(context, BlockAppUsageActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRA_KEY_BLOCK_APP_USAGE, blockAppUsage)
            }
        }
    }
}
