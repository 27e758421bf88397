/*
 * Binds a PointGift into an item_info row: its name, its point cost through a format string, and
 * its image through Glide. The subtitle is always hidden. layoutResId names the layout an adapter
 * inflates for this holder. ItemInfoBinding.bind looks up that layout's views once per holder.
 */
package app.ui.holder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemInfoBinding
import app.util.toStringWithComma
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.PointGift
import jp.co.alvador.snowpeak.model.glide.GlideApp

/**
 * One point gift of the list: its image, name and the points it costs.
 */
class PointGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The view passed in must be the root of the item_info layout, or the lookup fails.
     */
    private val binding = ItemInfoBinding.bind(view)

    fun bind(gift: PointGift) {
        binding.titleText.text = gift.name
        binding.subtitleText.visibility = View.GONE
        binding.valueText.text = itemView.context.getString(
            R.string.pointGift_detail_leftText_format,
            gift.point.toStringWithComma()
        )
        GlideApp.with(binding.icon)
            .load(gift.imageURL)
            .placeholder(R.drawable.icon_product)
            .into(binding.icon)
    }

    companion object {
        @LayoutRes
        fun layoutResId(): Int = R.layout.item_info
    }
}
