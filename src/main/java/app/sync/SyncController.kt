package app.sync

import com.google.common.util.concurrent.ListenableFuture

/**
 * Start and stop each return a ListenableFuture of Void, so completion carries no value.
 */
interface SyncController {
    fun start(): ListenableFuture<Void>
    fun stop(): ListenableFuture<Void>
}
