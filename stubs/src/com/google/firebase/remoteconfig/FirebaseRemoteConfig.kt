// Stand-in for com.google.firebase:firebase-config (Firebase Remote Config), which is not served
// here: the FirebaseRemoteConfig calls the app makes (settings, in-app defaults from an XML
// resource, fetchAndActivate, getBoolean) with the library's semantics. The remote source is the
// backend stand-in (stubs/server/server.py) at the "api.base_url" system property: a fetch reads
// its /remote-config values (data/remote_config.json) and activates them; without that property
// a fetch brings no values and the values read are the in-app defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var activated: Map<String, String> = emptyMap()

    private val fetchExecutor = Executors.newSingleThreadExecutor()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        // Only stored: fetchAndActivate here never reads it, while the library answers fetches
        // inside the minimum interval from its cache.
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads a `<defaultsMap><entry><key/><value/></entry>...</defaultsMap>` XML resource; the map
     * replaces the defaults set before. A resource that can't be read fails the task.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        return try {
            defaults = context.resources.getXml(resourceId).use { readDefaults(it) }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /**
     * Fetches the remote values off the main thread and activates them; the result tells whether
     * new values were activated. A failed fetch fails the task and keeps the active values. With no
     * backend nothing is fetched, so nothing new is activated and the result is false (as the
     * library answers when the fetched values are already active).
     */
    fun fetchAndActivate(): Task<Boolean> {
        val baseUrl = System.getProperty("api.base_url") ?: return Tasks.forResult(false)
        return Tasks.call(fetchExecutor) {
            val json = JSONObject(URL("$baseUrl/remote-config").readText())
            val fetched = json.keys().asSequence().associateWith { json.getString(it) }
            (fetched != activated).also { activated = fetched }
        }
    }

    /**
     * The activated value for the key, else its default; "1", "true", "t", "yes", "y", "on" read
     * as true and anything else (or no value) as false, as in the library.
     */
    fun getBoolean(key: String): Boolean {
        // A value that spells neither true nor false still ends the lookup here; the library then
        // tries the default, so an activated "abc" over a default "true" reads true there but
        // false here.
        val value = activated[key] ?: defaults[key] ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return TRUE_VALUES.matches(value)
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text.trim()
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        if (key != null && value != null) result[key!!] = value!!
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            event = parser.next()
        }
        return result
    }

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        /**
         * One instance for the default FirebaseApp, as the library keeps.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: synchronized(this) {
                instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
            }
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
