/*
 * Shows the products of a root category, with an optional top image, in a ProductCategoryFragment
 * placed in android.R.id.content on first creation. createIntent writes the category as a
 * Serializable extra and the image as a Parcelable one, and onCreate reads them back; finishing
 * slides the screen out to the right.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.RootCategory
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage
import jp.co.alvador.snowpeak.ui.fragment.ProductCategoryFragment

@AndroidEntryPoint
class ProductCategoryActivity : InjectingActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val intent = intent
            val rootCategory = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "extra_root_category",
                        RootCategory::class.java
                    )
                } else {
                    intent.getSerializableExtra("extra_root_category") as? RootCategory
                }
            )
            // The top image may be absent; a null passed to createIntent comes back as null here.
            transaction.replace(
                android.R.id.content, ProductCategoryFragment.createInstance(
                    rootCategory,
                    intent.getParcelableExtra("extra_top_image")
                )
            ).commit()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
    }

    companion object {
        fun createIntent(
            context: Context,
            rootCategory: RootCategory,
            topImage: CategoryTopImage?
        ): Intent {
            return Intent(context, ProductCategoryActivity::class.java).apply {
                putExtra("extra_root_category", rootCategory)
                putExtra("extra_top_image", topImage)
            }
        }
    }
}
