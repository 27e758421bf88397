/*
 * Gathers toolbar and app bar helpers: several names that pad below the status bar, scroll flags
 * for an app bar's children, removal of the app bar's shadow, and a navigation button wired to
 * system back. ToolbarUtils offers the same helpers as plain functions for callers that pass the
 * view.
 */
package app.util

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout

/** Pads a toolbar or app bar below the status bar. */
fun View.setupToolbar() = applyTopInset()

fun View.setupAppBar() = applyTopInset()

fun View.initToolbar() = applyTopInset()

/**
 * Sets the AppBarLayout scroll [flags] of an app bar's children, or of the view itself when it
 * sits in an app bar. The default 0 pins them, so they no longer scroll away.
 */
fun View.applyScrollFlags(flags: Int = 0) {
    // On an AppBarLayout the flags go to each direct child, and otherwise to this view alone; a
    // view whose layout params are not AppBarLayout's is skipped.
    val views = if (this is AppBarLayout) children else sequenceOf(this)
    // Assigning layoutParams again after the change makes the view request a new layout that uses
    // the new flags.
    views.forEach { view ->
        (view.layoutParams as? AppBarLayout.LayoutParams)?.let { view.layoutParams = it.apply { scrollFlags = flags } }
    }
}

fun clearScrollFlags(view: View) = view.applyScrollFlags()

/** Removes the shadow of the app bar: this view's own, or its parent's when that is the app bar. */
fun View.flattenAppBar() {
    // Falls back to this view when neither it nor its parent is an AppBarLayout, so its own shadow
    // is removed instead.
    val appBar = this as? AppBarLayout ?: parent as? AppBarLayout ?: this
    // The state list animator is cleared first, since the app bar's animator would otherwise set
    // the elevation again.
    appBar.stateListAnimator = null
    appBar.elevation = 0f
}

/** The navigation button goes back, as the system back button does. */
fun Toolbar.setBackNavigation() = setNavigationOnClickListener { view ->
    generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
        .firstNotNullOfOrNull { it as? ComponentActivity }
        ?.onBackPressedDispatcher?.onBackPressed()
}

/**
 * Each member forwards to an extension above: setup and setupToolbar do the same, as do
 * setupAppBar and configure.
 */
object ToolbarUtils {
    fun setup(view: View) = view.setupToolbar()

    fun setupToolbar(view: View) = view.setupToolbar()

    fun setupAppBar(view: View) = view.setupAppBar()

    fun configure(view: View) = view.setupAppBar()

    fun disableScrolling(view: View) = view.applyScrollFlags()
}
