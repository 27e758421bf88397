package app.util

import androidx.appcompat.app.c_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.o_2

/**
 * True only when a fragment with this tag exists, is an o_2, and its J1() is non-null.
 */
fun c_2.hasFragmentWithTag(tag: String): Boolean {
    val fragment: Fragment? = u0().o0(tag)
    return fragment is o_2 && fragment.J1() != null
}
