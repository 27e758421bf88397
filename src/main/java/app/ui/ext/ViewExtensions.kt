/*
 * Forwards onClick and loadWithThumbnail to the same-named functions in package extension. They
 * are imported under other names so that these wrappers do not call themselves.
 */
package app.ui.ext

import android.view.View
import android.widget.ImageView
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import extension.loadWithThumbnail as loadWithThumbnailInto
import extension.onClick as clickOf

// These live in package extension; this package forwards to them.

fun View.onClick(action: (View) -> Unit) = clickOf(action)

fun ImageView.loadWithThumbnail(image: LoadableImage, thumbnail: LoadableImage, onDone: () -> Unit) =
    loadWithThumbnailInto(image, thumbnail, onDone)
