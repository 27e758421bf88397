// Stand-in for com.google.firebase:firebase-analytics (Google Analytics for Firebase), which is not served here: the
// two calls the app makes. There is no analytics backend, so events and user properties are kept in memory for the
// running process (an unset property is removed) and written to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()
    val userProperties: MutableMap<String, String> = linkedMapOf()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(this) { events += name to params }
        Log.i(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(this) { if (value == null) userProperties.remove(name) else userProperties[name] = value }
        Log.i(TAG, "user property $name=$value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * The context is ignored; the library's first call uses it to set itself up.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
