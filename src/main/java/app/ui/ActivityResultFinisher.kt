/*
 * Finishes an activity, optionally setting a result first; the activity comes from a provider
 * lambda, which the fragment constructor evaluates at each call, so a detached fragment yields
 * null.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class ActivityResultFinisher private constructor(
    private val provider: () -> Activity?
) : ResultFinisher {

    constructor(activity: Activity) : this(provider = { activity })
    constructor(fragment: Fragment) : this(provider = { fragment.activity })

    override fun finish() {
        val activity = provider()
        // A null, finishing or destroyed activity makes the call a no-op, so repeat calls do
        // nothing.
        if (activity?.isFinishing == false && !activity.isDestroyed) {
            activity.finish()
        }
    }

    override fun finishWithResult(resultCode: Int, data: Intent?) {
        val activity = provider()
        if (activity?.isFinishing == false && !activity.isDestroyed) {
            // The result is set before finish so the caller receives it.
            activity.setResult(resultCode, data)
            activity.finish()
        }
    }
}
