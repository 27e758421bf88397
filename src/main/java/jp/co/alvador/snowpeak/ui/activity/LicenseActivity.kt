/*
 * Shows the Compose license screen inside AppTheme. Its close action calls finish2, which routes
 * through ActivityResultFinisher, and tapped links go to the injected UrlOpener.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import app.license.licenseScreen
import app.ui.ActivityResultFinisher
import app.ui.AppTheme
import app.ui.ResultFinisher
import app.ui.UrlOpener
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class LicenseActivity :
    BaseLicenseActivity(),
    ResultFinisher {
    /**
     * Hilt injects this during super.onCreate, before setContent runs; it is used only by the link
     * callback.
     */
    @Inject lateinit var urlOpenable: UrlOpener

    private val resultFinisher = ActivityResultFinisher(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun finish2() {
        resultFinisher.finish2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // remember keyed on this keeps the same lambda instances across recompositions, so
                // licenseScreen receives stable callbacks.
                licenseScreen(
                    onClosePressed = remember(this) { { finish2() } },
                    onUriClick = remember(this) { { uri: Uri -> urlOpenable.openUri(uri) } }
                )
            }
        }
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        resultFinisher.finishWithResult(resultCode, data)
    }
}
