package app.ui

import android.content.Intent

/**
 * Callbacks to finish the host, optionally with a result.
 */
interface ResultFinisher {
    fun finish()
    /**
     * Sets resultCode and optional data, then finishes the host.
     */
    fun finishWithResult(resultCode: Int, data: Intent?)
    /**
     * Finishes the host without a result. Defaults to [finish]; an activity overrides it to go
     * through its own [ActivityResultFinisher], which calls Activity.finish() (never this method).
     */
    fun finish2() = finish()
    /** A request to finish the host without a result; same as [finish2]. */
    fun requestFinish() = finish2()
    /** Same as [finish2]. */
    fun finishWithoutResult() = finish2()
}
