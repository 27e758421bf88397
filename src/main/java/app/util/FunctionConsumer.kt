package app.util

import e8.e_2

/**
 * Adapts a Kotlin (T) -> Unit to e_2 by forwarding every a(t) call to function.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : e_2<T> {
    override fun a(t: T) {
        function(t)
    }
}
