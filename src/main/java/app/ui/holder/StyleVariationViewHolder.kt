/*
 * Shows a style variation image and marks the chosen one by setting the item view's activated
 * state, which state-list drawables can react to.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageFrameBinding
import jp.co.alvador.snowpeak.model.api.StyleVariation
import jp.co.alvador.snowpeak.model.glide.GlideApp

class StyleVariationViewHolder(private val binding: ImageFrameBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(styleVariation: StyleVariation, isSelected: Boolean) {
        itemView.isActivated = isSelected

        binding.root.run {
            GlideApp.with(this)
                .load(styleVariation.imageURL)
                .into(binding.imageView)
        }
    }
}
