/*
 * Calls setupListeners once for every view the fragment creates, by watching the view lifecycle
 * owner from construction onward.
 */
package jp.co.alvador.snowpeak.ui.fragment

import androidx.annotation.LayoutRes

/**
 * Base of the settings and feed-search screens; the layout is inflated by the Fragment constructor.
 */
abstract class BaseFragment4(@LayoutRes layoutResId: Int) : InjectingFragment(layoutResId) {

    /**
     * A null owner means the view was destroyed, so nothing runs then; a fragment whose
     * onCreateView returns no view never gets a call.
     */
    init {
        // Each new view gets its listeners as soon as it exists, before onViewCreated runs (subclasses override
        // onViewCreated without calling super). The live data belongs to this fragment, so nothing outlives it.
        viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) setupListeners()
        }
    }

    /**
     * Sets up the listeners of a newly created view.
     */
    protected open fun setupListeners() {}
}
