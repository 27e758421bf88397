/*
 * Holds AutoCloseables, some under string keys, until clear() closes them. After clear(), anything
 * added is closed at once instead of stored. The lock guards both collections.
 */
package app.resource

class CloseableRegistry {
    private val lock = Any()

    @Volatile
    private var closed = false

    private val namedCloseables = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeOrThrow(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    /**
     * Replacing a key closes the displaced value outside the lock; a new key displaces nothing.
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeOrThrow(closeable)
            return
        }
        synchronized(lock) {
            namedCloseables.put(key, closeable)
        }.also { closeOrThrow(it) }
    }

    fun clear() {
        if (closed) {
            return
        }
        closed = true
        synchronized(lock) {
            namedCloseables.forEach { (_, closeable) ->
                closeOrThrow(closeable)
            }
            closeables.forEach { closeable ->
                closeOrThrow(closeable)
            }
            closeables.clear()
        }
    }

    /**
     * Unknown keys give null; the unchecked cast means a wrong T fails only where the caller uses
     * the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable?> getCloseable(key: String): T? {
        val closeable = synchronized(lock) {
            namedCloseables[key]
        }
        return closeable as T?
    }

    /**
     * Null is skipped; any close failure, checked or not, is rethrown wrapped in RuntimeException.
     */
    @Throws(RuntimeException::class)
    private fun closeOrThrow(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
