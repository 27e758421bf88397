package app.util

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin (T) -> Unit to Consumer by forwarding every accept(t) call to function.
 */
internal class FunctionConsumer<T : Any>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
