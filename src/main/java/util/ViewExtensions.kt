/*
 * Forwards many View, Toolbar, Boolean and RecyclerView extension names to a small set of helpers.
 * Each name only chooses which helper runs: top inset, bottom inset, overlapped insets, scroll
 * flags, flat app bar, back navigation, visibility or enabled look. Only the RecyclerView group
 * has its own body, and it sets a vertical LinearLayoutManager. Several differently named
 * functions therefore behave identically, so to change one behaviour, edit the app.util helper
 * rather than the names here.
 */
package util

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.applyBottomInset as padBottom
import app.util.applyInsets as padOverlapped
import app.util.applyScrollFlags as pinScroll
import app.util.applyTopInset as padTop
import app.util.flattenAppBar as flatten
import app.util.setBackNavigation as backNavigation
import app.util.setEnabledWithAlpha as enabledWithAlpha
import app.util.setVisible as visible
import app.util.toVisibleOrGone

// These live in package app.util; this package forwards to them.

fun View.applyTopInset() = padTop()

/**
 * Every name from here through applyDefaults calls the same app.util.applyTopInset and differs
 * only in name, however unrelated the name sounds.
 */
fun View.applyTopInsets() = padTop()

fun View.applyStatusBarPaddingOffset() = padTop()

fun View.setupToolbar() = padTop()

fun View.setupToolbar2() = padTop()

fun View.setupAppBar() = padTop()

fun View.initToolbar() = padTop()

fun View.applyDefaults() = padTop()

/**
 * These three names and setupBackground all call app.util.applyBottomInset.
 */
fun View.applyBottomInset() = padBottom()

fun View.applyBottomInsets() = padBottom()

fun View.fitBottomToSystemWindowInsets() = padBottom()

/** Pads a bottom bar clear of the navigation bar, as applyBottomInset does. */
fun View.setupBackground() = padBottom()

/**
 * All three names here call app.util.applyInsets, whatever their names suggest.
 */
fun View.applyInsets() = padOverlapped()

fun View.applyWindowInsets() = padOverlapped()

fun View.fitVisibility() = padOverlapped()

fun View.disableScrollFlags() = pinScroll()

fun View.flattenAppBar() = flatten()

fun Toolbar.setBackNavigation() = backNavigation()

fun View.setVisible() = visible()

fun View.setEnabledWithAlpha(enabled: Boolean) = enabledWithAlpha(enabled)

/** Gives the view the look of its current enabled state (the screens set the state before they call this). */
fun View.setEnabledState() = enabledWithAlpha(isEnabled)

/** Gives the view the look of its current enabled state (the screens set the state before they call this). */
fun View.setEnabledFlag() = enabledWithAlpha(isEnabled)

fun Boolean.toVisibility() = toVisibleOrGone()

/** Lays the list out vertically; the layouts give their RecyclerViews no layout manager. */
fun RecyclerView.configure() {
    // LinearLayoutManager(context) is vertical by default. Each call installs a fresh manager and
    // replaces any earlier one, so every list-setup name below behaves the same.
    layoutManager = LinearLayoutManager(context)
}

/** Lays the list out vertically, as configure does. */
fun RecyclerView.initList() = configure()

/** Lays the list out vertically, as configure does. */
fun RecyclerView.setupLinearLayout() = configure()

/** Lays the list out vertically, as configure does. */
fun RecyclerView.setupList() = configure()

/** Pads an app bar drawn under the transparent status bar clear of it, as applyTopInset does. */
fun View.applyTransparentStyle() = padTop()
