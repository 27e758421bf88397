/*
 * Single-method callback that receives a non-null value of type T.
 */
package app.util.pool

fun interface Sink<T : Any> {

    fun accept(value: T)

}
