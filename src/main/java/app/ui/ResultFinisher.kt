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
}
