/*
 * Exposes kotlin.math roundToInt as a same-named Float extension, so 2.5f gives 3.
 */
package ui.dimen

import kotlin.math.roundToInt as mathRoundToInt

fun Float.roundToInt(): Int {
    return this.mathRoundToInt()
}
