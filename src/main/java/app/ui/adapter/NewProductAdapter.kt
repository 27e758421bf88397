/*
 * Shows new products as a horizontal strip of columns. Each column holds up to three products in a
 * Triple, and its second and third slots may be null. Position 0 gets a grid holder two columns
 * wide, and every later position gets a list holder. Widths are fixed when a holder is created,
 * from the parent's measured width. Binding fills the three thumbnails and sends each tap to
 * onItemClick.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImageTripleAltBinding
import app.binding.ImageTripleBinding
import app.ui.holder.ThumbnailGridHolder
import app.ui.holder.ThumbnailHolder
import app.ui.holder.ThumbnailListHolder
import app.ui.view.ImageBinder
import app.ui.view.ViewExtensions
import app.util.toVisibleOrInvisible
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.NewProduct
import kotlin.math.roundToInt
import ui.dimen.toDp
import ui.dimen.toPixels

class NewProductAdapter : BaseItemAdapter<Triple<NewProduct, NewProduct?, NewProduct?>, ThumbnailHolder>() {

    var onItemClick: ((NewProduct) -> Unit)? = null

    fun setOnItemClickListener(listener: ((NewProduct) -> Unit)?) {
        onItemClick = listener
    }

    /**
     * Only position 0 gets TYPE_A, so the wide grid layout is never recycled into the narrower
     * slots.
     */
    override fun getItemViewType(position: Int): Int {
        return if (0 == position) {
            TYPE_A
        } else {
            TYPE_B
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        return when (viewType) {
            TYPE_A -> {
                // 先頭は2枠分の幅に余白2dpを加える
                val frontWidth = parent.measuredWidth * 0.21f * 2 + 2.toDp().toPixels(parent.context)
                // For a 1000 px parent where 2 dp comes to 6 px: 1000 × 0.21 × 2 + 6 = 426 px.
                val width = frontWidth.roundToInt()
                // The view is inflated without a parent, so its root gets explicit layout params
                // in place of any from the XML.
                val binding = ImageTripleBinding.inflate(LayoutInflater.from(parent.context))
                ThumbnailGridHolder(binding).apply {
                    binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            else -> {
                // Each later column is 21% of the parent, for example 210 px of 1000 px. An
                // unmeasured parent reports 0, which gives a zero width.
                val width = (parent.measuredWidth * 0.21f).roundToInt()
                val binding = ImageTripleAltBinding.inflate(LayoutInflater.from(parent.context))
                ThumbnailListHolder(binding).apply {
                    binding.root.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        val triple = getItem(position)
        val product1 = triple.first
        val product2 = triple.second
        val product3 = triple.third

        holder.firstThumbnail.apply {
            ImageBinder.bind(this, product1.image)
            ViewExtensions.setOnClick(this) { onItemClick?.invoke(product1) }
        }

        holder.secondThumbnail.apply {
            // An empty slot is made invisible rather than gone, so the column keeps its layout. It
            // is still bound to LoadableImage.none(), which replaces whatever a recycled holder
            // last showed, and its click handler does nothing while the product is null.
            visibility = toVisibleOrInvisible(product2 != null)
            val image = product2?.image ?: LoadableImage.none()
            ImageBinder.bind(this, image)
            ViewExtensions.setOnClick(this) {
                product2?.let { onItemClick?.invoke(it) }
            }
        }

        holder.thirdThumbnail.apply {
            // This slot follows the same hide, placeholder and null-tap rules as the second one.
            visibility = toVisibleOrInvisible(product3 != null)
            val image = product3?.image ?: LoadableImage.none()
            ImageBinder.bind(this, image)
            ViewExtensions.setOnClick(this) {
                product3?.let { onItemClick?.invoke(it) }
            }
        }
    }

    companion object {
        private const val TYPE_A = 1
        private const val TYPE_B = 2
    }
}
