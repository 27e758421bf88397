/*
 * Finds the animations registered for a fragment by looking up its runtime class.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.Fragment

fun FragmentAnimationMap.getAnimationForFragment(fragment: Fragment): FragmentAnimations? {
    return getAnimationFor(fragment.javaClass)
}
