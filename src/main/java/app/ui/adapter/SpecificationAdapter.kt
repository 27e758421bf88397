/*
 * Shows Specification items from BaseItemAdapter in SpecificationViewHolder rows, inflated from
 * the holder's layoutId. Taps are passed with the clicked view and position to an optional
 * ItemClickListener.
 */
package app.ui.adapter

import android.view.ViewGroup
import app.listener.ItemClickListener
import app.ui.holder.SpecificationViewHolder
import app.util.inflate
import app.util.onViewClick
import jp.co.alvador.snowpeak.model.api.Specification

class SpecificationAdapter : BaseItemAdapter<Specification, SpecificationViewHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecificationViewHolder {
        val v = parent.inflate(
            layoutId = SpecificationViewHolder.layoutId,
            attachToParent = false
        )
        val holder = SpecificationViewHolder(v)
        // Set once per holder, so the index comes from holder.bindingAdapterPosition when clicked.
        v.onViewClick {
            clickListener?.onItemClick(it, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: SpecificationViewHolder, position: Int) {
        // Only the item goes to bind, because click handling is wired once per holder in
        // onCreateViewHolder.
        holder.bind(getItem(position))
    }
}
