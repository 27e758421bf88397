/*
 * Pops the back stack down to and including the named entry.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.FragmentManager

fun FragmentManager.popBackStackByName(name: String) {
    popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
