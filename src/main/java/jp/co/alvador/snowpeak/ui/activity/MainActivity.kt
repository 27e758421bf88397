/*
 * Hosts the main tab screen, driven by two extras: menu_type picks the first tab and extra_url
 * names a web page. On first creation it adds a MainTabFragment for that tab and hands an http or
 * https URL to the injected UrlOpener; onNewIntent repeats the URL step for later intents. Each
 * creation then navigates home through Navigator, after first requesting notification permission
 * on Android 13 and later.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.UrlOpener
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.MainTabFragment
import navigation.Navigator

@AndroidEntryPoint
class MainActivity : BaseMainActivity(R.layout.activity_main), ResultFinisher {
    /**
     * Lazy so the intent is read only at first use in onCreate; the value is never recomputed, so
     * a later intent from onNewIntent does not change the tab.
     */
    private val menuType by lazy { resolveMenuType() }

    @Inject
    lateinit var urlOpenable: UrlOpener

    private fun getUrlFromIntent(): String {
        return intent?.getStringExtra("extra_url") ?: ""
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MainTabFragment.newInstance(menuType))
                .commit()
            if (getUrlFromIntent().isNotEmpty()) {
                Uri.parse(getUrlFromIntent()).let { uri ->
                    if (uri.scheme == "http" || uri.scheme == "https") {
                        urlOpenable.openUri(uri)
                    }
                }
            }
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // This also runs on recreation. If the user denies the request, onPermissionResult gets
        // false and there is no navigation to home.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Navigator.navigateToHome(this)
            } else {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            Navigator.navigateToHome(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getUrlFromIntent read the new extra instead of the one
        // the activity was started with.
        setIntent(intent)
        if (getUrlFromIntent().isNotEmpty()) {
            Uri.parse(getUrlFromIntent()).let { uri ->
                if (uri.scheme == "http" || uri.scheme == "https") {
                    urlOpenable.openUri(uri)
                }
            }
        }
    }

    private fun resolveMenuType(): MainTabFragment.MainMenuType {
        // A missing extra falls back to NEWS; for example "store" maps to CHECK_IN.
        return intent?.getStringExtra("menu_type")?.let {
            parseMenuType(it)
        } ?: MainTabFragment.MainMenuType.NEWS
    }

    private fun parseMenuType(menuType: String): MainTabFragment.MainMenuType{
        // Any value outside the five names throws IllegalArgumentException, which makes onCreate
        // fail on first creation.
        return when (menuType) {
            "home" -> MainTabFragment.MainMenuType.NEWS
            "store" -> MainTabFragment.MainMenuType.CHECK_IN
            "favorite" -> MainTabFragment.MainMenuType.FAVORITE
            "product" -> MainTabFragment.MainMenuType.PRODUCTS
            "account" -> MainTabFragment.MainMenuType.MY_PAGE
            else -> throw IllegalArgumentException("Unknown main menu name")
        }
    }

    /**
     * Registered as a field so registration happens during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { result -> onPermissionResult(result) }

    private fun onPermissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            Navigator.navigateToHome(this)
        }
    }

    private val activityHelper = ActivityResultFinisher(this)

    override fun finish2() = activityHelper.finish2()

    override fun finishWithResult(resultCode: Int, data: Intent?) =
        activityHelper.finishWithResult(resultCode, data)

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        fun createUrlIntent(context: Context, url: String): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("extra_url", url)
            }
        }
    }
}
