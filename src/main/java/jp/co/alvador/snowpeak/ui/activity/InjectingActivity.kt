/*
 * Injects an activity once its context is available, using the component of a lazily built
 * ActivityComponentManager. The same manager answers generatedComponent and componentManager, so
 * fragments hosted here take their components from it. It also sets up the saved-state holders in
 * onCreate and clears them in onDestroy.
 */
package jp.co.alvador.snowpeak.ui.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.MembersInjection
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injection base of the activities that the first commit gives no base of their own (they extended AppCompatActivity):
 * like the bases that stand (BaseMainActivity, ...) it builds the activity component once the context is available
 * and injects the activity's fields, here through the component's map of members injectors
 * (app.di.MembersInjection); its fragments take their components from it.
 */
abstract class InjectingActivity : AppCompatActivity, GeneratedComponentManagerHolder {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * by lazy synchronizes first access by default, so each activity builds exactly one manager
     * without explicit locking.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before injecting, so a repeated dispatch does not inject again.
                injected = true
                MembersInjection.inject(generatedComponent(), this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    /**
     * Wraps the default factory in Hilt's activity factory, so view models that Hilt provides come
     * from the component and all others fall back to the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.initSavedStateHandleHolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.clearSavedStateHandleHolders()
    }
}
