/*
 * Fills a row of four image slots from the item's local image sources with Glide, showing at most
 * the first four. Every bind visits all four slots. A slot without a source has its Glide request
 * cleared and is hidden, so a recycled row never keeps an old image. A slot with a source loads
 * with a placeholder and a 600 ms cross-fade.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconRowBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.glide.GlideApp
import jp.co.alvador.snowpeak.ui.fragment.RepairKarteDetailEntryFragment.ListItem

/**
 * A karte row of images that are on the device (paths or content URIs), up to four. Unlike [ImagesHolder] the
 * images open nothing when tapped.
 */
class ImagesViewHolder(private val binding: IconRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem.LocalImage) {
        binding.labelView.text = item.textTitle
        val images = listOf(binding.iconOne, binding.iconTwo, binding.iconThree, binding.iconFour)
        // A null imageContent counts as empty. Five sources give four shown images, and one source
        // leaves three slots empty.
        val content = item.imageContent.orEmpty().take(images.size)
        // The second pair of icons is in rightPanel, shown only when a third image exists.
        binding.rightPanel.visibility = if (content.size > 2) View.VISIBLE else View.GONE
        images.forEachIndexed { index, imageView ->
            val source = content.getOrNull(index)
            if (source == null) {
                GlideApp.with(imageView.context).clear(imageView)
                // INVISIBLE rather than GONE keeps the slot's space, so the filled icons stay
                // where they are.
                imageView.visibility = View.INVISIBLE
            } else {
                imageView.visibility = View.VISIBLE
                GlideApp.with(imageView.context)
                    .load(source)
                    .placeholder(R.drawable.app_icon)
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .into(imageView)
                    .clearOnDetach()
            }
        }
    }
}
