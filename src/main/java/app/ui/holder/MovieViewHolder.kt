/*
 * Binds a Movie into a list row. The title goes to the caption, and Glide loads the thumbnail into
 * the image view.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import jp.co.alvador.snowpeak.model.api.Movie
import jp.co.alvador.snowpeak.model.glide.GlideApp

class MovieViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Movie) {
        binding.caption.text = item.title
        // clearOnDetach lets Glide clear the request when the image view detaches from its window.
        GlideApp.with(binding.image)
            .load(item.thumbnail)
            .into(binding.image)
            .clearOnDetach()
    }

    companion object {
        const val SPACING = 8
    }
}
