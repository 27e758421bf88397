/*
 * Maps a set of logging names onto Timber's debug, info and error levels, so callers with
 * different naming habits all reach one sink.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade, on top of Timber: messages go to the planted trees (none are planted
 * in this app, so nothing is written unless a tree is added). Throwables are logged at error
 * level with their stack trace; messages are not format strings.
 */
object ErrorLogger {
    /** The same facade, for callers that reach it through a holder. */
    val instance: ErrorLogger get() = this

    /** The same facade, for callers that reach it through a holder. */
    val logger: ErrorLogger get() = this

    /**
     * The overloads pick the level by argument type: a String logs at debug level, a Throwable at
     * error level.
     */
    fun log(message: String) = Timber.d(message)

    fun log(throwable: Throwable) = Timber.e(throwable)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    fun logDebug(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    /**
     * info is the only name that logs at info level; error(String) logs the message at error level
     * with no stack trace.
     */
    fun info(message: String) = Timber.i(message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    /** Reports a failure; like [logError], it is logged at error level. */
    fun report(throwable: Throwable) = Timber.e(throwable)
}
