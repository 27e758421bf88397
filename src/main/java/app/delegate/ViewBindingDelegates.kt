package app.delegate

import android.view.View
import androidx.fragment.app.Fragment
import delegate.viewBinding as bindingOf

// The view-binding delegate lives in package delegate; this forwards to it.

fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = bindingOf(bind)
