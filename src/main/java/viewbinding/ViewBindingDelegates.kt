/*
 * Four names forward to delegate.viewBinding. The three Fragment ones are interchangeable, and the
 * Activity one resolves to the overload that takes an Activity receiver.
 */
package viewbinding

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import delegate.viewBinding as bindingOf

// The view-binding delegates live in package delegate; these forward to them.

fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = bindingOf(bind)

fun <T : Any> Activity.viewBinding(bind: (View) -> T) = bindingOf(bind)

fun <T : Any> Fragment.viewBindingOnView(bind: (View) -> T) = bindingOf(bind)

fun <T : Any> Fragment.binding(bind: (View) -> T) = bindingOf(bind)
