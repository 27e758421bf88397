/*
 * Declares a pre-event and an event callback on top of k_2, each returning a Boolean.
 */
package app.input

import app.input.b_2
import e1.k_2

interface InputHandler: k_2 {
    fun onPreEvent(event: b_2): Boolean
    fun onEvent(event: b_2): Boolean
}
