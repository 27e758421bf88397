/*
 * Delegates click, inflate and image-loading helpers to the aliased extension functions, and every
 * click name here reaches the same extension.onClick.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import extension.inflate as inflateIn
import extension.loadImage as loadInto
import extension.onClick as clickOf

// These live in package extension; this package forwards to them.

fun View.onClick(action: (View) -> Unit) = clickOf(action)

fun View.setOnClick(action: (View) -> Unit) = clickOf(action)

/**
 * Adds nothing over onClick; the action goes straight to extension.onClick.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) = clickOf(action)

fun View.setOnThrottledClickListener(action: (View) -> Unit) = clickOf(action)

/**
 * Callers that omit attachToRoot pass false on to extension.inflate.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View = inflateIn(layoutId, attachToRoot)

fun ImageView.loadImage(image: LoadableImage) = loadInto(image)
