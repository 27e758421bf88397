package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.FragmentTransaction

/**
 * This when has no else branch, so it compiles only while FragmentAnimations is sealed. Pop
 * animations are set only for WithPop.
 */
fun FragmentTransaction.applyAnimation(animation: FragmentAnimations) = when (animation) {
    is EnterExitAnimation -> setCustomAnimations(animation.enter, animation.exit)
    is WithPop -> setCustomAnimations(
        animation.enter,
        animation.exit,
        animation.popEnter,
        animation.popExit
    )
}
