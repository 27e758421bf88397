/*
 * Same stack-based pool, with release (and its duplicate check) and acquire run under one private
 * lock.
 */
package app.util.pool

open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    private val lock = Any()

    override fun release(instance: T) = synchronized(lock) {
        super.release(instance)
    }

    override fun acquire() = synchronized(lock) {
        super.acquire()
    }

}
