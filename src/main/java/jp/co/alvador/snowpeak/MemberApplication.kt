/*
 * The app's Application class: it builds the Hilt/Dagger application component once and injects
 * itself in onCreate. Activities, fragments, services and receivers get that component through
 * generatedComponent(). The two injected fields are not read in this class; injecting them makes
 * their providers run at start.
 */
package jp.co.alvador.snowpeak

import android.app.Application
import app.analytics.CrashReporting
import app.analytics.RemoteConfigLoader
import app.di.AppComponent
import app.di.DaggerAppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * The app's Application (android:name in the manifest). It owns the application component (app.di.AppComponent),
 * which the injection bases of the activities, fragments, services and receivers reach through hilt-android's
 * managers: they take the component from the application because it is a GeneratedComponentManager.
 */
open class MemberApplication : Application(), GeneratedComponentManager<Any> {

    /** Injected at start: its provider (app.di2.AdvertisingConfigModule) turns Crashlytics' collection on. */
    @Inject
    lateinit var crashReporting: CrashReporting

    /** Injected at start: its provider (app.di2.RemoteConfigModule) sets Remote Config's fetch interval and defaults. */
    @Inject
    lateinit var remoteConfigLoader: RemoteConfigLoader

    /** Builds the component once, on first use, with this application as its context. */
    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.factory().create(ApplicationContextModule(this))
    }

    /**
     * The component is built on the first call to this method, whichever caller comes first, and
     * every later call returns the same instance.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection follows super.onCreate, so a subclass that calls super.onCreate first finds
        // both injected fields set when the call returns.
        super.onCreate()
        // The component is built before any activity, service or receiver of the app asks for it.
        // Firebase is up by now: FirebaseInitProvider, a content provider, is created before Application.onCreate.
        (generatedComponent() as AppComponent).inject(this)
    }
}
