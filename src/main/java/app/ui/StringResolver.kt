/*
 * Looks up strings by resource id; the Context constructor uses the application context's
 * resources, not those of the passed context.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

class StringResolver(
    private val resources: Resources
) {

    constructor(context: Context) : this(context.applicationContext.resources)

    fun getString(@StringRes resId: Int): String {
        return resources.getString(resId)
    }
}
