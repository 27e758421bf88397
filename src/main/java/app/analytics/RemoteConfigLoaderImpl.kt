/*
 * On load, gives the lazily obtained Firebase Remote Config instance a minimum fetch interval of
 * 900 seconds and registers in-app defaults from an XML resource. A failure in either step goes to
 * ErrorLogger. Both calls only start asynchronous tasks, so load returns before they finish, and
 * load itself neither fetches nor activates values.
 */
package app.analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import jp.co.alvador.snowpeak.R
import logging.ErrorLogger

object RemoteConfigLoaderImpl : RemoteConfigLoader {
    private val remoteConfig: FirebaseRemoteConfig by lazy { createRemoteConfig() }

    override fun load() {
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                configureFetchInterval()
            }
        ).addOnFailureListener { e ->
            logFetchError(e)
        }

        // Started right after the settings call without waiting for it, since the two tasks do not
        // depend on each other.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnFailureListener { e ->
                logDefaultsError(e)
            }
    }

    private fun createRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig
        return remoteConfig
    }

    private fun FirebaseRemoteConfigSettings.Builder.configureFetchInterval() {
        // 15 minutes
        this.minimumFetchIntervalInSeconds = 900L
    }

    private fun logFetchError(e: Exception) {
        ErrorLogger.logError(e)
    }

    private fun logDefaultsError(e: Exception) {
        ErrorLogger.logError(e)
    }
}
