/*
 * Holds four animation resource ids: enter, exit and their two pop-back counterparts, as one kind
 * of FragmentAnimations.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

data class WithPop(
    @AnimatorRes @AnimRes val enter: Int,
    @AnimatorRes @AnimRes val exit: Int,
    @AnimatorRes @AnimRes val popEnter: Int,
    @AnimatorRes @AnimRes val popExit: Int
) : FragmentAnimations()
