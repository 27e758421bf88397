/*
 * Lists Store items followed by one extra row at the end, a placeholder used as a check-in camp
 * field banner. The item count adds one for that row, and getItemViewType picks the row kind by
 * position. Binding wires each kind's click: a store goes to an ItemClickListener with its
 * position, and the banner goes to a no-argument callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyLayoutBinding
import app.binding.ListRowBinding
import app.listener.ItemClickListener
import app.ui.holder.PlaceholderHolder
import app.ui.holder.StoreHolder2
import app.util.onViewClick
import jp.co.alvador.snowpeak.model.Store

class StoreAdapter2 : BaseItemAdapter<Store, RecyclerView.ViewHolder>() {

    private var clickListener: ItemClickListener? = null
    private var onCheckInBannerClickListener: (() -> Unit)? = null

    override fun getItemCount(): Int {
        // With three stores this returns 4: positions 0 to 2 are stores and position 3 is the
        // banner.
        return super.getItemCount() + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StoreHolder2 -> {
                val item = getItem(position)
                holder.bindStore(item)
                // The handler is set on every bind, so the position it captures is the one passed
                // to this call.
                holder.itemView.onViewClick {
                    clickListener?.onItemClick(it, position)
                }
            }

            is PlaceholderHolder -> {
                holder.itemView.onViewClick {
                    onCheckInBannerClickListener?.invoke()
                }
            }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Enum ordinals serve as view type ids, so NearByStore is 0 and CheckInCampFieldBanner
            // is 1.
            ViewType.NearByStore.ordinal -> {
                val binding = ListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StoreHolder2(binding)
            }

            ViewType.CheckInCampFieldBanner.ordinal -> {
                val binding = EmptyLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderHolder(binding)
            }

            else -> {
                // This branch is reached only for a view type that getItemViewType does not
                // produce.
                throw IllegalArgumentException("illegal viewType is passed.")
            }
        }
    }

    fun clearListeners() {
        clickListener = null
        onCheckInBannerClickListener = null
    }

    fun setClickListener(listener: ItemClickListener?) {
        this.clickListener = listener
    }

    fun setOnCheckInBannerClickListener(listener: (() -> Unit)?) {
        this.onCheckInBannerClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // super.getItemCount() is the store count from BaseItemAdapter, without the extra row.
            position < super.getItemCount() -> ViewType.NearByStore.ordinal
            else -> ViewType.CheckInCampFieldBanner.ordinal
        }
    }

    private enum class ViewType {
        NearByStore,
        CheckInCampFieldBanner
    }
}
