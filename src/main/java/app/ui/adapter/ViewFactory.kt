/*
 * Creates holders for DiffListAdapter and picks view types; the default resolveViewType returns 0,
 * which gives a single view type.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewFactory<VH : RecyclerView.ViewHolder> {
    fun createViewHolder(parent: ViewGroup, viewType: Int): VH

    fun resolveViewType(adapter: RecyclerView.Adapter<VH>, position: Int): Int {
        return 0
    }
}
