/*
 * Int helpers; grouping separators follow the default locale's formatting.
 */
package app.util

fun Int.toStringWithComma(): String = String.format("%,d", this)

fun Int?.isNotNull(): Boolean = this != null

fun Int.isEven(): Boolean = this % 2 == 0

fun Int.isOdd(): Boolean = !isEven()
