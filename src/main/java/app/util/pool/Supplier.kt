/*
 * Single-method source that gives a non-null value of type T on each call.
 */
package app.util.pool

fun interface Supplier<T : Any> {

    fun get(): T

}
