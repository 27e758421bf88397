/*
 * Startup screen that decides where the app goes each time it resumes. Unless the retry dialog is
 * already showing, it waits for both the StartupChecker usage result and a 1.5 s timer. It then
 * opens BlockAppUsageActivity, shows the animated start screen while first activation is pending,
 * or forwards to MainActivity and finishes. onCreate also queues a device token resend when the
 * token was refreshed after its last send, and it logs notification opens from the intent extras.
 * If the check fails, BarcodeDialogFragment2 is shown: its retry callback reruns the check and its
 * back callback finishes.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.SparseArray
import android.view.View
import android.view.animation.AnimationUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsEvent
import app.api.SnowPeakApi2 as SnowPeakApi
import app.binding.viewBinding
import app.checkin.StartupChecker
import app.repository.DeviceTokenRepository
import app.repository.FirstActivationRepository
import app.ui.clampFontScale
import app.ui.dialog.BarcodeDialogFragment2
import app.util.hasFragmentWithTag
import app.util.setLinkifyEnabled
import app.util.zip2
import app.view.resetTextFocus
import app.view.setOnSafeClickListener
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityStartupBinding
import jp.co.alvador.snowpeak.model.BlockAppUsage
import jp.co.alvador.snowpeak.model.data.FirstActivation
import jp.co.alvador.snowpeak.service.ResendTokenService
import timber.log.Timber
import ui.dimen.TextLinkifier
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

internal class StartupActivity :
  StartupActivityBase(R.layout.activity_startup),
  BarcodeDialogFragment2.Callback {

  companion object Companion {
    fun newIntent(context: Context, id: String, title: String, body: String) =
      Intent(context, StartupActivity::class.java).apply {
        putExtra("id", id)
        putExtra("title", title)
        putExtra("body", body)
      }

    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so the app restarts with this screen as
     * its only activity.
     */
    fun newRestartIntent(context: Context) =
      Intent(context, StartupActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
  }

  @Inject
  lateinit var sessionStore: SnowPeakApi

  @Inject
  lateinit var analyticsEvent: AnalyticsEvent

  @Inject
  lateinit var blockAppUsageViewModel: StartupChecker

  @Inject
  lateinit var deviceTokenRepository: DeviceTokenRepository

  @Inject
  lateinit var firstActivationRepository: FirstActivationRepository

  private val binding by viewBinding(ActivityStartupBinding::bind)

  private fun checkTokenResend() {
    val metadata = deviceTokenRepository.current()

    Timber.d("refreshAt ${metadata.refreshedAt}")
    Timber.d("sentAt: ${metadata.sentAt}")

    // A token refreshed after its last send is queued for a background resend. For example, sentAt
    // earlier than refreshedAt triggers the resend, while equal values do not.
    if (metadata.sentAt < metadata.refreshedAt) {
      Timber.d("Re-send is required!")
      ResendTokenService.enqueue(applicationContext)
    }
  }

  private fun checkBlockAppUsage() {
    val source = blockAppUsageViewModel.observeUsage { currentTime() }
    // zip emits only when both finish. The screen therefore stays for at least 1500 ms even if the
    // check returns at once, and longer when the check is slower.
    val spinner = Single.timer(1500L, TimeUnit.MILLISECONDS)

    Singles.zip2(source, spinner)
      .observeOn(AndroidSchedulers.mainThread())
      .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
      .subscribe(
        { (usage, _) ->
          when (usage) {
            is BlockAppUsage.Maintenance,
            is BlockAppUsage.UnSupportVersion -> {
              // This activity is not finished here, so coming back from BlockAppUsageActivity
              // resumes it and reruns the check.
              startActivity(BlockAppUsageActivity.createIntent(this, usage))
            }

            BlockAppUsage.NonBlocking -> {
              when {
                // Activation state is read fresh on each result. After the start button saves
                // FirstActivation(false), this branch goes straight to main.
                isActivationRequired() -> showStartupScreen()
                else -> navigateToMain()
              }
            }
          }
        },
        {
          // Errors from either source land here, and the dialog's retry calls checkBlockAppUsage
          // again.
          Timber.e(it)
          showSnackbar()
        },
      )
  }

  private fun currentTime(): LocalDateTime = LocalDateTime.now()

  private fun showSnackbar() =
    BarcodeDialogFragment2.show(supportFragmentManager)

  private fun isBlocked(): Boolean = false

  private fun isActivationRequired(): Boolean =
    firstActivationRepository.current().isNotActivated

  override fun onBackRequested() {
    finish()
  }

  override fun onRetryRequested() {
    checkBlockAppUsage()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // installSplashScreen must be called before super.onCreate for the splash screen library to
    // apply its theme.
    installSplashScreen()
    super.onCreate(savedInstanceState)

    binding.startupDescription.setLinkifyEnabled()

    // This runs on every creation, including recreation after a configuration change.
    checkTokenResend()

    // The extras exist only when the launching intent carried them, for example through newIntent.
    // The open is logged only when both "title" and "id" are non-null.
    intent.extras?.let { bundle ->
      // Push通知から開いた時の処理
      if (isBlocked()) {
        finish()
        return
      }

      val title = bundle.getString("title")
      val id = bundle.getString("id")
      if (title != null && id != null) {
        Timber.d("sendEvent:{$title}{$id}")
        analyticsEvent.logOpenPushNotification(id, title)
      }
    }

    // The first-screen view is logged only on a fresh start, not when state is restored.
    if (isActivationRequired() && savedInstanceState == null) {
      analyticsEvent.logViewFirstScreen()
    }
  }

  override fun onResume() {
    super.onResume()

    // When the dialog is already showing, for example restored after rotation, the check waits for
    // its retry instead of starting a second run.
    if (!hasFragmentWithTag(BarcodeDialogFragment2.getDialogTag())) {
      checkBlockAppUsage()
    }
  }

  /**
   * The start screen can be reached on each resume, so this flag makes its links, listener and
   * animation get set up once per instance.
   */
  private var animationStarted = false

  private fun showStartupScreen() {
    if (animationStarted) return

    val linkify = getString(2131951869)
    // Keys 0 and 1 must match the textId cases in onLinkClick below; each key selects both the
    // link text and the URL resource it opens.
    val links = SparseArray<String>()
    links.append(0, getString(2131952423))
    links.append(1, getString(2131952099))

    binding.startupDescription.text = TextLinkifier.linkify(
      linkify,
      links,
      object : TextLinkifier.OnLinkClickListener {
        override fun onLinkClick(textId: Int) {
          Timber.d("onLinkClick:$textId")
          val view = binding.startupDescription
          view.resetTextFocus()

          when (textId) {
            0 -> openCustomTab(2131952424)
            1 -> openCustomTab(2131952100)
          }
        }
      },
    )

    // Without LinkMovementMethod, the clickable spans in the text would not receive taps.
    binding.startupDescription.movementMethod = LinkMovementMethod.getInstance()

    binding.startupButton.setOnSafeClickListener { onStartButtonClicked(it) }

    // 非表示のビューを可視状態にしてアニメーションさせる Start
    binding.icon.visibility = View.VISIBLE
    binding.startupButton.visibility = View.VISIBLE
    binding.startupDescription.visibility = View.VISIBLE
    AnimationUtils
      .loadAnimation(applicationContext, 2130771984)
      .also {
        binding.icon.startAnimation(it)
        binding.startupButton.startAnimation(it)
        binding.startupDescription.startAnimation(it)
      }
    // 非表示のビューを可視状態にしてアニメーションさせる End

    animationStarted = true
  }

  /**
   * Failures in building or launching the tab, such as no app able to handle the URL, are logged
   * and swallowed, so a link tap cannot crash the screen.
   */
  private fun openCustomTab(urlResId: Int) = try {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    customTabsIntent.launchUrl(this, Uri.parse(getString(urlResId)))
  } catch (e: Throwable) {
    Timber.e(e)
  }

  private fun onStartButtonClicked(view: View) {
    // The flag is saved before navigating, so isActivationRequired is false on later launches and
    // the start screen is skipped.
    firstActivationRepository.save(FirstActivation(false))
    navigateToMain()
    analyticsEvent.logAcceptTerms()
  }

  private fun navigateToMain() {
    val extraBundle = intent.extras
    // A "url" extra of any type is passed on as its toString to createUrlIntent; otherwise the
    // plain main intent is used. Either way this activity finishes, so back does not return here.
    if (extraBundle == null || extraBundle["url"] == null) {
      startActivity(MainActivity.createIntent(this))
      overridePendingTransition(2130771982, 2130771983)
    } else {
      val url = extraBundle["url"].toString()
      startActivity(MainActivity.createUrlIntent(this, url))
      overridePendingTransition(2130771982, 2130771983)
    }
    finish()
  }

  override fun attachBaseContext(newBase: Context) {
    val context = newBase.clampFontScale()
    super.attachBaseContext(context)
  }

  override fun finish() {
    super.finish()
    // This transition applies to every finish, including the dialog's back path.
    overridePendingTransition(2130771982, 2130771983)
  }
}
