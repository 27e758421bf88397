/*
 * Offers app.util's top and bottom inset helpers under this package, each under two names.
 */
package insets

import android.view.View
import app.util.applyBottomInset as padBottom
import app.util.applyTopInset as padTop

// These live in package app.util; this package forwards to them.

fun View.applyTopInset() = padTop()

fun View.applyStatusBarPadding() = padTop()

fun View.applyBottomInset() = padBottom()

fun View.applyNavigationBarPadding() = padBottom()
