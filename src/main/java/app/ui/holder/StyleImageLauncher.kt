/*
 * Opens the style image activity from the fragment with a scale-up enter and fade-out exit
 * animation. It passes the full item list and the tapped position.
 */
package app.ui.holder

import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.StyleCategoryItem
import jp.co.alvador.snowpeak.ui.activity.StyleImageActivity
import jp.co.alvador.snowpeak.ui.fragment.StyleCategoryFragment
import javax.inject.Inject

class StyleImageLauncher @Inject constructor(
    private val fragment: StyleCategoryFragment,
    private val items: dagger.Lazy<List<StyleCategoryItem>>
) : ItemBinder<ImageView, StyleCategoryItem> {

    override fun bind(view: ImageView, item: StyleCategoryItem, position: Int) {
        // Returns without doing anything when the fragment has no context, for example when it is
        // detached.
        val context = fragment.context ?: return

        val options = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.scale_up, R.anim.fade_out)
        // items is a dagger.Lazy, so the list is resolved on the first tap rather than at
        // injection, and reused after that.
        fragment.startActivity(StyleImageActivity.createIntent(context, items.get(), position), options.toBundle())
    }
}
