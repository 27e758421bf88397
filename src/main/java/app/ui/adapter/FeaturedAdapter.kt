/*
 * Binds columns of up to three featured products into image views, with the first column wider
 * than the rest. onCreateViewHolder picks the layout from the view type that getItemViewType
 * gives. It sizes the column from the parent's measured width, so the parent must already be
 * measured, or the width comes out as 0. onBindViewHolder splits each Triple and passes every slot
 * to bindThumbnail. That method sets the slot's visibility, loads the image and wires the tap to
 * clickHandler with the column's position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ImageTripleAltBinding
import app.binding.ImageTripleBinding
import app.ui.holder.ItemBinder
import app.ui.holder.ThumbnailGridHolder
import app.ui.holder.ThumbnailHolder
import app.ui.holder.ThumbnailListHolder
import app.ui.view.ImageBinder
import app.ui.view.ViewExtensions
import app.util.toVisibleOrInvisible
import javax.inject.Inject
import jp.co.alvador.snowpeak.model.ui.FeaturedProduct
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import kotlin.math.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

/**
 * Featured products of the outdoor gear category top, one column of up to three products per item
 * (the second and third may be null). A tap on a product goes to the click handler with the
 * column's position.
 */
class FeaturedAdapter @Inject constructor(
    private val clickHandler: ItemBinder<ImageView, FeaturedProduct>
) : BaseItemAdapter<Triple<FeaturedProduct, FeaturedProduct?, FeaturedProduct?>, ThumbnailHolder>() {

    /**
     * Position 0 uses the wide grid layout, every other position the list layout.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_GRID else TYPE_LIST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        return when (viewType) {
            TYPE_GRID -> {
                // Two columns wide plus the 2dp gap between them.
                val width = (parent.measuredWidth * 0.21f * 2 + 2.toDp().toPixels(parent.context)).roundToInt()
                val binding = ImageTripleBinding.inflate(LayoutInflater.from(parent.context))
                ThumbnailGridHolder(binding).apply {
                    binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            else -> {
                // A list column is 21% of the parent's width. A 1000px parent gives 210px here,
                // and the grid column above gets 420px plus the pixel value of 2dp.
                val width = (parent.measuredWidth * 0.21f).roundToInt()
                val binding = ImageTripleAltBinding.inflate(LayoutInflater.from(parent.context))
                ThumbnailListHolder(binding).apply {
                    binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        // The first product is never null. Only the second and third can be missing, and those
        // take the hidden-slot path in bindThumbnail.
        val (first, second, third) = getItem(position)
        bindThumbnail(holder.firstThumbnail, first, position)
        bindThumbnail(holder.secondThumbnail, second, position)
        bindThumbnail(holder.thirdThumbnail, third, position)
    }

    /**
     * An empty slot is hidden but still rebound with none(), so a recycled view drops the previous
     * product's image; taps on it do nothing.
     */
    private fun bindThumbnail(view: ImageView, product: FeaturedProduct?, position: Int) {
        view.visibility = toVisibleOrInvisible(product != null)
        ImageBinder.bind(view, product?.image ?: LoadableImage.none())
        // The listener is replaced on every bind and captures this bind's product and position. A
        // recycled view therefore never reports an earlier column.
        ViewExtensions.setOnClick(view) {
            product?.let { clickHandler.bind(view, it, position) }
        }
    }

    /**
     * View type values for onCreateViewHolder. Any type other than TYPE_GRID falls through to the
     * list layout.
     */
    companion object {
        private const val TYPE_GRID = 1
        private const val TYPE_LIST = 2
    }
}
