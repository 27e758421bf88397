package jp.co.alvador.snowpeak

import android.app.Application
import app.di.DaggerAppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's Application (android:name in the manifest). It owns the application component (app.di.AppComponent),
 * which the injection bases of the activities, fragments, services and receivers reach through hilt-android's
 * managers: they take the component from the application because it is a GeneratedComponentManager.
 */
class MemberApplication : Application(), GeneratedComponentManager<Any> {

    /** Builds the component once, on first use, with this application as its context. */
    private val componentManager = ApplicationComponentManager {
        DaggerAppComponent.factory().create(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // The component is built before any activity, service or receiver of the app asks for it.
        generatedComponent()
    }
}
