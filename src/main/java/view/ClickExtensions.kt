/*
 * Both names call extension.onClick with the same action, so they behave identically.
 */
package view

import android.view.View
import extension.onClick as clickOf

// These live in package extension; this package forwards to them.

fun View.onClick(action: (View) -> Unit) = clickOf(action)

fun View.setOnClick(action: (View) -> Unit) = clickOf(action)
