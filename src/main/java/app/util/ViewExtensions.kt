package app.util

import android.view.View

fun Boolean.toVisibleOrGone(): Int = if (this) View.VISIBLE else View.GONE

fun Boolean.toInvisibleOrGone(): Int = if (this) View.INVISIBLE else View.GONE

fun Boolean.toVisibleOrInvisible(): Int = if (this) View.VISIBLE else View.INVISIBLE

// Named apart on the JVM from the Boolean extension of the same name.
@JvmName("visibleOrInvisible")
fun toVisibleOrInvisible(visible: Boolean): Int = visible.toVisibleOrInvisible()

@JvmName("visibleOrGone")
fun toVisibleOrGone(visible: Boolean): Int = visible.toVisibleOrGone()

/**
 * True for both null and false. Only an explicit true gives false.
 */
fun Boolean?.isNullOrFalse(): Boolean {
    return this == null || this == false
}
