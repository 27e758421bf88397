/*
 * Shows a fixed list of staff coordinates, each bound by StaffCoordinateViewHolder with a flag for
 * whether to show its ranking; a tap reports the tapped row's current adapter position to the
 * callback given at construction.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInfoBinding
import app.ui.holder.StaffCoordinateViewHolder
import app.ui.view.setClickAction
import jp.co.alvador.snowpeak.model.api.StaffCoordinate

class StaffCoordinateAdapter(
    coordinates: List<StaffCoordinate>,
    onItemClick: ((Int) -> Unit),
    isPopularCoordinateAdapter: Boolean
) : RecyclerView.Adapter<StaffCoordinateViewHolder>() {
    private val items = coordinates
    private val itemClickListener = onItemClick

    /**
     * Only the popular coordinates show their ranking.
     */
    private val showRanking = isPopularCoordinateAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffCoordinateViewHolder {
        return StaffCoordinateViewHolder(
            ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            // The click action is attached once per holder, not on each bind, so it reads
            // bindingAdapterPosition at tap time instead of capturing a position.
            itemView.setClickAction { view ->
                onItemClicked(view, this)
            }
        }
    }

    override fun onBindViewHolder(holder: StaffCoordinateViewHolder, position: Int) {
        holder.bind(items[position], showRanking)
    }

    override fun getItemCount() = items.size

    /**
     * RecyclerViewのCallback
     * @param view View
     * @param holder StaffCoordinateViewHolder
     */
    private fun onItemClicked(
        view: View,
        holder: StaffCoordinateViewHolder
    ) {
        // If the holder is no longer bound, bindingAdapterPosition is RecyclerView.NO_POSITION
        // (-1), and that value is passed on as is.
        itemClickListener.invoke(holder.bindingAdapterPosition)
    }
}
