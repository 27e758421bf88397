/*
 * Each helper throws a standard exception carrying the message; only throwIllegalArgument returns
 * Nothing, so the compiler treats the caller's code after it as unreachable.
 */
package checks

fun failWithIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}
