/*
 * Looks up transition animations by exact Fragment class, reading the map under a lock and falling
 * back to the default when no entry is found.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.Fragment

class FragmentAnimationMap(
    map: Map<Class<out Fragment>, FragmentAnimations>,
    private val defaultAnimation: FragmentAnimations
) {
    private val animations = map

    fun <T : Fragment> getAnimationFor(fragmentClass: Class<T>): FragmentAnimations {
        return synchronized(animations) { animations[fragmentClass] } ?: defaultAnimation
    }
}
