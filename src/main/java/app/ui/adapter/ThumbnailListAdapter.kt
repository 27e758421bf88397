/*
 * Shows a row of thumbnails for image URLs with one highlighted as selected, the first one to
 * begin with. A tap reports its position to the listener, then moves the highlight by rebinding
 * the old and new rows. The adapter holds the RecyclerView it is attached to, so it can find the
 * tapped view's position, and ignores taps while detached.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import app.ui.extension.setClickListener
import app.ui.holder.SelectableImageViewHolder

class ThumbnailListAdapter(
    private val context: Context,
    private val onItemClickListener: OnItemClickListener,
    private val imageURLs: List<String>,
) : RecyclerView.Adapter<SelectableImageViewHolder>() {

    private var recyclerView: RecyclerView? = null
    /**
     * Starts at 0 so the first thumbnail is highlighted; with an empty list no row matches.
     */
    private var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: SelectableImageViewHolder, position: Int) {
        val isSelected = position == selectedPosition
        holder.bind(imageURLs[position], isSelected)
        holder.itemView.setClickListener { view ->
            recyclerView?.let {
                // The position is read from the RecyclerView at tap time rather than captured from
                // the bind, which can go stale after items move.
                val clickedPosition = it.getChildAdapterPosition(view)
                if (clickedPosition == RecyclerView.NO_POSITION) return@let
                onItemClickListener.onItemClick(clickedPosition)
                // 選択されていたアイテムを非選択とし、選択されたアイテムを選択とする
                notifyItemChanged(selectedPosition)
                selectedPosition = clickedPosition
                notifyItemChanged(clickedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableImageViewHolder {
        // Inflates with the adapter's context rather than the parent's.
        val view = PhotoItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SelectableImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imageURLs.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
