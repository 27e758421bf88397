/*
 * Shows product images from a URL list, starting at a given position, in a ProductImageFragment
 * placed on first creation. Finishing with a result is forwarded to an ActivityResultFinisher
 * built on this activity.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityResultFinisher
import app.ui.ResultFinisher
import app.ui.clampFontScale
import dagger.hilt.android.AndroidEntryPoint
import jp.co.alvador.snowpeak.ui.fragment.ProductImageFragment

@AndroidEntryPoint
class ProductImageActivity : InjectingActivity(),
    ResultFinisher {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.clampFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // The URL list is required and throws IllegalArgumentException when absent; the
            // position defaults to 0.
            val imageUrls =
                requireNotNull(intent.getStringArrayListExtra("key_image_urls"))
            val currentPosition =
                intent.getIntExtra("key_current_position", 0)
            val fragment = ProductImageFragment.newInstance(
                currentPosition = currentPosition,
                imageURLs = imageUrls
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }

    /**
     * Built at construction with this activity; finish2 and finishWithResult only delegate to it.
     */
    private val activityHelper = ActivityResultFinisher(this)

    override fun finish2() = activityHelper.finish2()

    override fun finishWithResult(resultCode: Int, data: Intent?) =
        activityHelper.finishWithResult(resultCode, data)

    companion object {
        fun createIntent(
            context: Context,
            imageURLs: List<String>,
            currentPosition: Int
        ): Intent {
            return Intent(context, ProductImageActivity::class.java).apply {
                // The list is copied into an ArrayList because the string list extra accepts only
                // that type.
                putStringArrayListExtra("key_image_urls", ArrayList(imageURLs))
                putExtra("key_current_position", currentPosition)
            }
        }
    }
}
