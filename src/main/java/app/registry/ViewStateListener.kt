/*
 * Single callback that reports a view and whether it was added or removed.
 */
package app.registry

import android.view.View

interface ViewStateListener {
    fun onViewAttachChanged(view: View, added: Boolean)
}
