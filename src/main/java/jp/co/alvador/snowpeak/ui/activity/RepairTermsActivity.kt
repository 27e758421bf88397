/*
 * Shows the repair terms page in a transparent WebView. The action button is enabled once the user
 * scrolls down far enough. Pressing it logs an analytics event, opens RepairInfoActivity and
 * finishes this screen. The thumbnail view closes the screen without going on.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.binding.viewBinding
import logging.ErrorLogger
import app.ui.clampFontScale
import app.util.setupAppBar
import app.util.setupContainer
import app.view.onClick
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.databinding.ActivityRepairTermsBinding
import jp.co.alvador.snowpeak.ui.view.ScrollListenerWebView

/**
 * 修理規約画面
 */
class RepairTermsActivity : BaseTermsActivity(R.layout.activity_repair_terms) {

    /**
     * Must be injected before the action button is pressed, because onStartClicked calls it
     * directly.
     */
    @Inject
    lateinit var analyticsEvent: AnalyticsEvent

    private val binding by viewBinding(ActivityRepairTermsBinding::bind)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()

        // Webviewを透過させる
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.loadUrl("https://m.outdoor-brand.example/v1/contents/repair_terms.html")
        binding.webView.setOnScrollChangedCallback(object : ScrollListenerWebView.OnScrollChangedCallback {
            override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
                // t is the new vertical scroll offset, so t > oldt means the page moved further
                // down its content.
                if (t > oldt) {
                    // Swipe up
                    ErrorLogger.log("Swipe Up")
                    val viewportHeight = binding.webView.scrollY + binding.webView.height
                    // contentHeight is in CSS pixels; multiplying by density converts it to the
                    // same screen pixels as scrollY and height. Example: scrollY 100, height 1000,
                    // contentHeight 20000, density 2.5 give 1100 / 50000 = 0.022. That is at least
                    // 0.02, so the button is enabled.
                    val totalHeight = binding.webView.contentHeight * resources.displayMetrics.density
                    val scrollDepth = viewportHeight / totalHeight
                    if (scrollDepth >= 0.02f) {
                        // Nothing here disables the button again, so once enabled it stays enabled
                        // for the life of this activity.
                        binding.actionButton.isEnabled = true
                    }
                } else if (t < oldt) {
                    // Swipe down
                    ErrorLogger.log("Swipe Down")
                }
            }
        })

        binding.detailsLayout.setupContainer()
        binding.actionButton.onClick {
            onStartClicked()
        }
    }

    /**
     * 画面構成を行います
     */
    private fun setupViews() {
        // アプリバーに対するコントロール
        binding.appBar.setupAppBar()
        binding.thumbnail.onClick {
            onCloseClicked()
        }
    }

    /**
     * 申込画面に遷移するボタンが押された時の処理
     */
    private fun onStartClicked() {
        analyticsEvent.logViewRepairInputInfo()
        startActivity(Intent(this, RepairInfoActivity::class.java), null)
        // Finishing after starting the next activity takes the terms screen off the back stack, so
        // Back from the form does not return here.
        finish()
    }

    /**
     * 閉じるボタンが押された時の処理
     */
    private fun onCloseClicked() {
        finish()
    }
}
