/*
 * Binds Movie items from BaseItemAdapter into MovieViewHolder rows and forwards taps, with the
 * clicked view and row position, to an optional ItemClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ListItemBinding
import app.listener.ItemClickListener
import app.ui.holder.MovieViewHolder
import app.util.onViewClick
import jp.co.alvador.snowpeak.model.api.Movie

class MovieAdapter : BaseItemAdapter<Movie, MovieViewHolder>() {
    private var clickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The handler is set again on every bind, so the position it captures is the one given to
        // this bind call.
        holder.itemView.onViewClick {
            clickListener?.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieViewHolder(binding)
    }

    fun setClickListener(listener: ItemClickListener?) {
        this.clickListener = listener
    }
}
