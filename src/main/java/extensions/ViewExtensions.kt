/*
 * Offers the click, keyboard and image helpers of package extension under this package. Import
 * aliases give the targets different names, so these functions call the extension versions instead
 * of themselves.
 */
package extensions

import android.view.View
import android.widget.ImageView
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import extension.hideKeyboard as closeKeyboard
import extension.loadImage as loadInto
import extension.lockClick as lock
import extension.onClick as clickOf
import extension.showKeyboard as openKeyboard

// These live in package extension; this package forwards to them.

fun View.onClick(action: (View) -> Unit) = clickOf(action)

fun View.setOnClick(action: (View) -> Unit) = clickOf(action)

fun View.lockClick() = lock()

fun View.showKeyboard(flags: Int = 0) = openKeyboard(flags)

fun View.hideKeyboard() = closeKeyboard()

fun View.hideSoftInput() = closeKeyboard()

/**
 * Only the plain load is offered here; no configure block can be passed through it.
 */
fun ImageView.loadImage(image: LoadableImage) = loadInto(image)
