/*
 * The same forwarders as in app.ext, for callers that import app.extension. The import aliases
 * stop each call from resolving back to these functions.
 */
package app.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import extension.inflate as inflateIn
import extension.onClick as clickOf

// These live in package extension; this package forwards to them.

fun View.onClick(action: (View) -> Unit) = clickOf(action)

fun View.setOnClick(action: (View) -> Unit) = clickOf(action)

/**
 * Passes attachToRoot through, with false as the default.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View = inflateIn(layoutId, attachToRoot)
