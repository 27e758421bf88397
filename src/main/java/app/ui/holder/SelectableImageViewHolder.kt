/*
 * Shows a photo tile whose selection state is drawn with a colour filter. Selected images render
 * plain, and unselected ones are darkened with the radicalRed50 colour.
 */
package app.ui.holder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import app.util.loadImage
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.LoadableImage

class SelectableImageViewHolder(private val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(imageURL: String, isSelected: Boolean) {
        // The filter is reset on every bind, so a recycled holder never keeps the previous state.
        binding.imageView.colorFilter = if (isSelected) {
            null
        } else {
            PorterDuffColorFilter(unselectedFilterColor, PorterDuff.Mode.DARKEN)
        }
        binding.imageView.loadImage(loadableImage = LoadableImage.of(imageURL, R.drawable.icon_release))
    }

    private val unselectedFilterColor
        get() = ContextCompat.getColor(itemView.context, R.color.radicalRed50)
}
