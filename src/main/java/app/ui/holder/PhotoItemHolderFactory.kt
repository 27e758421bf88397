/*
 * Creates photo rows for an adapter, and ignores viewType because every row uses the same layout.
 */
package app.ui.holder

import android.view.ViewGroup
import app.ui.adapter.ViewFactory

class PhotoItemHolderFactory: ViewFactory<PhotoItemHolder> {
    override fun createViewHolder(parent: ViewGroup, viewType: Int): PhotoItemHolder {
        return PhotoItemHolder(parent)
    }
}
