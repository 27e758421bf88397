/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack, so acquire returns
 * the most recently released one.
 */
package app.util.pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private val pool: Array<Any?>

    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun release(instance: T): Boolean {
        // A duplicate is found by identity with a linear scan and throws IllegalStateException. A
        // full pool returns false and keeps nothing, so with a size of 2, a third release fails.
        check(!isInPool(instance)) { "Already in the pool!" }
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        val instance: T? = if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the object it hands out.
            pool[lastPooledIndex] = null
            size -= 1
            instance
        } else {
            null
        }
        return instance
    }

}
