/*
 * Narrows attach changes to releases: only removals reach onViewReleased.
 */
package app.registry

import android.view.View

interface ViewAttachListener: ViewStateListener {

    fun onViewReleased(view: View)

    override fun onViewAttachChanged(view: View, added: Boolean) {
        if (!added) {
            onViewReleased(view)
        }
    }
}
