/*
 * Contract for reusing objects: release returns one to the pool, and acquire takes one or gives
 * null.
 */
package app.util.pool

interface Pool<T : Any> {

    fun release(instance: T): Boolean
    fun acquire(): T?

}
