/*
 * Re-exports the click, inflate and image-loading helpers of package extension and the view
 * binding delegate of package delegate, so callers in this package import them from one place.
 * Several names share one target: onClick, setOnClick and onViewClick all set the same click
 * action, and loadImage and load do the same image loading.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import delegate.viewBinding as bindingOf
import extension.inflate as inflateIn
import extension.loadImage as loadInto
import extension.onClick as clickOf

// These live in packages extension and delegate; this package forwards to them.

fun View.onClick(action: (View) -> Unit) = clickOf(action)

fun View.setOnClick(action: (View) -> Unit) = clickOf(action)

fun View.onViewClick(action: (View) -> Unit) = clickOf(action)

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToParent: Boolean = false): View = inflateIn(layoutId, attachToParent)

fun ImageView.loadImage(loadableImage: LoadableImage) = loadInto(loadableImage)

fun ImageView.load(image: LoadableImage) = loadInto(image)

fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = bindingOf(bind)
