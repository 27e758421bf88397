/*
 * Shows one product, found by its code, in a ProductDetailFragment and slides out to the right
 * when finished. Intents come either whole from createIntent or from the intentExtras block
 * applied to an intent, and both write the same key.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.ui.fragment.ProductDetailFragment

@AndroidEntryPoint
class ProductDetailActivity : InjectingActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the saved-state check, so every creation, recreation included, throws
        // IllegalArgumentException when the code is missing.
        val productCode =
            requireNotNull(intent.getStringExtra("extra_product_code"))
        if (savedInstanceState == null) {
            val fragment = ProductDetailFragment.newInstance(productCode)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish, the only point where the exit animation is picked up:
        // this screen slides right while the one below stays still.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    companion object {
        fun createIntent(context: Context, productCode: String): Intent {
            return Intent(context, ProductDetailActivity::class.java).apply {
                putExtra("extra_product_code", productCode)
            }
        }

        // Returns a block that adds this screen's extras to a given intent.
        fun intentExtras(productCode: String): Intent.() -> Intent = {
            putExtra("extra_product_code", productCode)
        }
    }
}
