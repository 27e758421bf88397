/*
 * Declares a callback that receives either one value or one error.
 */
package presentation

/**
 * Where a presenter of one request hands its result: the value, or the error that ended the request.
 */
interface Output<T> {
    fun output(value: T)

    fun error(throwable: Throwable)
}
