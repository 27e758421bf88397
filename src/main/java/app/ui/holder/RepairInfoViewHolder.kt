/*
 * Binds a repair category row: the name, a left marker and an image cross-faded in over 600 ms.
 * The marker shows only when code equals the category code held in the shared RepairInfoPost.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageTextBinding2
import app.util.toVisibleOrGone
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.RepairInfoPost
import jp.co.alvador.snowpeak.model.glide.GlideApp

class RepairInfoViewHolder(
    private val binding: ItemImageTextBinding2,
    private val model: RepairInfoPost
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(name: String, code: String, imageURL: String?) {
        binding.text.text = name

        binding.leftImage.visibility = (model.categoryCode == code).toVisibleOrGone()

        // A null imageURL leaves the placeholder icon showing. clearOnDetach lets Glide drop the
        // request when the view detaches.
        GlideApp.with(binding.rightImage.context)
            .load(imageURL)
            .placeholder(R.drawable.icon_termsofservice)
            .transition(DrawableTransitionOptions.withCrossFade(600))
            .into(binding.rightImage)
            .clearOnDetach()
    }

    companion object {
        const val SPACING: Int = 8
    }
}
