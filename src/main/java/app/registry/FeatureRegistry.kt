/*
 * Gives Java callers static access to the listener list of a lazily created ViewListObservers.
 */
package app.registry

import ui.view.ViewListObservers

object FeatureRegistry {
    /**
     * Created on first access, without synchronization.
     */
    private val store: ViewListObservers by lazy(LazyThreadSafetyMode.NONE) {
        ViewListObservers.create()
    }

    @JvmStatic
    fun getItems(): List<ViewStateListener> = getRepository().listeners

    private fun getRepository(): ViewListObservers {
        return store
    }
}
