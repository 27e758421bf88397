package app.util

/**
 * Throws IllegalArgumentException when the receiver is null, and otherwise returns it as non-null
 * T.
 */
fun <T : Any> T?.requireValue(): T {
    return requireNotNull(this)
}
