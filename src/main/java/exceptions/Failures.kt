package exceptions

// Helpers that throw a standard exception with the given message.

fun throwIllegalState(message: String): Unit = throw IllegalStateException(message)
fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message)
fun throwIndexOutOfBounds(message: String): Unit = throw IndexOutOfBoundsException(message)
/**
 * Returns Nothing instead of Unit, so the compiler treats code after a call as unreachable.
 */
fun throwInternalState(message: String): Nothing = throw IllegalStateException(message)
