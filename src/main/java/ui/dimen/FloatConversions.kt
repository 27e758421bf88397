/*
 * Widens an Int to Float through a pass-through identity function.
 */
package ui.dimen

internal fun Int.toFloatValue(): Float = identity(this.toFloat())
internal fun identity(value: Float) = value
