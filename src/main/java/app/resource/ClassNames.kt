/*
 * Gives every d_2 a canonicalName that returns whatever its z() returns.
 */
package app.resource

import V9.d_2

fun <T> d_2<T>.canonicalName(): String {
    return z()
}
