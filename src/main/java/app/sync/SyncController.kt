package app.sync

import com.google.common.util.concurrent.g_2

/**
 * Start and stop each return a g_2 of Void, so completion carries no value.
 */
interface SyncController {
    fun start(): g_2<Void>
    fun stop(): g_2<Void>
}
