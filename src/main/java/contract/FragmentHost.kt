/*
 * Adapts a Fragment into a LifecycleOwner that also hands out the lifecycle owner of its view, and
 * keeps no state beyond the fragment reference.
 */
package contract

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * What a presenter reads from its fragment: the fragment's lifecycle (the host is that lifecycle's owner) and the
 * lifecycle of the fragment's current view, to which its subscriptions are bound. A presenter takes it by
 * delegation: `FragmentHost by FragmentHost.from(fragment)`.
 */
interface FragmentHost : LifecycleOwner {
    val viewLifecycleOwner: LifecycleOwner

    companion object {
        /**
         * The fragment's view lifecycle is read at each use, so a recreated view gives its new owner.
         */
        fun from(fragment: Fragment): FragmentHost = object : FragmentHost {
            override val lifecycle: Lifecycle
                get() = fragment.lifecycle

            // Reading this outside the fragment's view lifetime throws, as
            // Fragment.getViewLifecycleOwner does when no view exists.
            override val viewLifecycleOwner: LifecycleOwner
                get() = fragment.viewLifecycleOwner
        }
    }
}
