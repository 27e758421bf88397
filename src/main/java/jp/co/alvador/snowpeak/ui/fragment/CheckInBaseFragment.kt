/*
 * Declares the check-in step base and top-level forms of Fragment extensions, for callers that
 * hold a fragment reference. Each function forwards straight to one extension and returns what it
 * returns.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the check-in steps shown after the camera (plan select); the layout is inflated by the Fragment constructor.
 */
abstract class CheckInBaseFragment(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId)

/**
 * The window and back-stack helpers of FragmentExtensionsKt, for callers that pass the fragment as an argument.
 */
fun hideSoftKeyboard(fragment: Fragment) = fragment.hideSoftKeyboard()

/**
 * Has the same effect as applyLightStatusBar below; both call the one setLightStatusBar extension.
 */
fun setLightStatusBar(fragment: Fragment) = fragment.setLightStatusBar()

/**
 * The manager that holds the check-in steps: the one of the topmost fragment.
 */
fun hostFragmentManager(fragment: Fragment): FragmentManager = fragment.rootFragmentManager

/**
 * Dark status bar icons, for the light check-in screens.
 */
fun Fragment.applyLightStatusBar() = setLightStatusBar()
