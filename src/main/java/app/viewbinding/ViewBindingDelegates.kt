/*
 * Offers the package delegate's fragment view-binding delegate both as a Fragment extension and as
 * a function that takes the fragment as an argument.
 */
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import delegate.FragmentViewBindingDelegate
import delegate.viewBinding as bindingOf

// The view-binding delegates live in package delegate; these forward to them.

fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = bindingOf(bind)

/**
 * Without its own JVM name this would clash with the extension above, which also compiles to
 * viewBinding(Fragment, Function1).
 */
@JvmName("viewBindingOf")
fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T) = FragmentViewBindingDelegate(fragment, bind)
