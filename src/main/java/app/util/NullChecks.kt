package app.util

/**
 * Throws IllegalArgumentException when the receiver is null, and otherwise returns it as non-null
 * T.
 */
fun <T : Any> T?.requireValue(): T {
    return requireNotNull(this)
}

/**
 * The same check as the extension above, for callers that pass the value as an argument. Both
 * would compile to requireValue(Object), so this one takes another JVM name.
 */
@JvmName("requireValueOf")
fun <T : Any> requireValue(value: T?): T {
    return value.requireValue()
}
