/*
 * Wraps a fragment as a LifecycleOwner whose lifecycle property reads the fragment's lifecycle on
 * each access rather than storing it once.
 */
package app.ui.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** A presenter that lives as long as its screen: it takes the screen fragment's lifecycle. */
interface ScreenLifecycleOwner : LifecycleOwner {
    companion object {
        fun of(fragment: Fragment): ScreenLifecycleOwner = object : ScreenLifecycleOwner {
            override val lifecycle: Lifecycle
                get() = fragment.lifecycle
        }
    }
}
