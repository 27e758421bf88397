/*
 * Names the completion screen's window steps as top-level functions; each forwards to one Fragment
 * extension and returns its result.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.fragment.app.Fragment

/**
 * The window steps of the check-in completion screen: the photo is shown edge to edge while the screen is started
 * (primary action), and the window is given back when it stops (dismiss). The keyboard left open by the confirm
 * steps is hidden on start and on stop.
 */
fun handlePrimaryAction(fragment: Fragment) = fragment.enableFullscreen()

fun handleSecondaryAction(fragment: Fragment) = fragment.hideSoftKeyboard()

/**
 * Undoes handlePrimaryAction, so the two must be called as a pair or the window stays fullscreen.
 */
fun handleDismiss(fragment: Fragment) = fragment.disableFullscreen()

fun handleFinish(fragment: Fragment) = fragment.hideSoftKeyboard()
