/*
 * Gives Kotlin fragment bases Hilt's fragment component without a generated base class. The
 * manager is created lazily on the first generatedComponent call. onAttach builds the context
 * wrapper and then injects fields through MembersInjection, once per instance and only when the
 * host activity is itself a component manager. getContext, onGetLayoutInflater and the default
 * view model factory all hand out objects bound to that component, as the Java bases do.
 */
package jp.co.alvador.snowpeak.ui.fragment

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.MembersInjection
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injection base of the fragments whose base class stood nowhere in the first commit (the plain bases of this
 * package extend it): like the bases that stand (BaseLayoutFragment3, ...) it takes its fragment component from the
 * host activity's component, wraps its context and inflater for it and injects the fragment's fields on its first
 * attach, here through the component's map of members injectors (app.di.MembersInjection).
 */
abstract class InjectingFragment : Fragment, GeneratedComponentManager<Any> {
    constructor() : super()
    /**
     * Lets a subclass pass a layout, which the Fragment base inflates for it.
     */
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    /**
     * Kotlin's lazy is synchronized by default, so only one manager is built even if threads race
     * on first use.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var baseContext: ContextWrapper? = null
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        // There is no flag here that keeps the wrapper after detach: without a host context the
        // result is always null.
        if (super.getContext() == null) return null
        return ensureBaseContext()
    }

    /**
     * The first call wraps the current host context, and every later call returns that same
     * wrapper, even after a new attach.
     */
    private fun ensureBaseContext(): ContextWrapper =
        baseContext ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { baseContext = it }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureBaseContext()
        // A fragment of an activity without a component (none of the app's activities) has nothing to be injected from.
        if (!injected && FragmentComponentManager.findActivity(context) is GeneratedComponentManager<*>) {
            // The flag is set before injecting, so a repeated attach skips injection. If the host
            // check fails, the flag stays false and a later attach to a component activity still
            // injects.
            injected = true
            MembersInjection.inject(generatedComponent(), this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
