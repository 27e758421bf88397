/*
 * Binds a related product into the same row layout as category products, and adds a price range
 * and an out-of-stock note. The image falls back to a no-image drawable. The price shows a min–max
 * range when a maximum exists. The top row appears if any of the NEW, discount or out-of-stock
 * flags applies. Each branch sets both text and visibility, so recycled rows are reset.
 */
package app.ui.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.binding.LinearRowsBinding
import extension.ImageBinder
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.RelatedProduct
import jp.co.alvador.snowpeak.model.ui.LoadableImage
import app.util.isNotNull
import app.util.toVisibleOrGone

class RelatedProductHolder(private val binding: LinearRowsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindProduct(product: RelatedProduct) {
        // A null URL loads only the fallback drawable. A present URL uses that same drawable as
        // its fallback.
        val image = product.imageURL?.let { LoadableImage.of(it, R.drawable.label_no_image) } ?: LoadableImage.of(R.drawable.label_no_image)

        // The image cross-fades in over 600 ms.
        ImageBinder.loadWithCrossFade(binding.arrowIcon, image, DrawableTransitionOptions.withCrossFade(600))

        val hasNewDesignation = product.saleType.contains("NEW")
        binding.icon.visibility = hasNewDesignation.toVisibleOrGone()

        with(binding.labelText) {
            val hasDiscount = product.discount?.isNotEmpty()
            if (hasDiscount == true) {
                text = product.discount
                visibility = View.VISIBLE

                binding.valueText.apply {
                    // The range string is used only when the maximum is non-null. For example, min
                    // 1000 with max 3000 uses the range, while a null max shows the min alone. The
                    // two branches differ only in text colour.
                    text = when {
                        product.maxPriceWithTax.isNotNull() -> binding.root.context.getString(R.string.available_stock_range, product.minPriceWithTax, product.maxPriceWithTax)
                        else -> binding.root.context.getString(R.string.available_stock_single, product.minPriceWithTax)
                    }
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.sale_price))
                }
            } else {
                text = ""
                visibility = View.GONE

                binding.valueText.apply {
                    text = when {
                        product.maxPriceWithTax.isNotNull() -> binding.root.context.getString(R.string.available_stock_range, product.minPriceWithTax, product.maxPriceWithTax)
                        else -> binding.root.context.getString(R.string.available_stock_single, product.minPriceWithTax)
                    }
                    setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                }
            }
        }


        // Both branches reset text and visibility, so a reused row does not carry over the
        // out-of-stock note.
        when (product.inStock) {
            true -> binding.detailText.apply { text = ""; visibility = View.GONE }
            false -> binding.detailText.apply {
                text = binding.root.context.getString(R.string.figure_out_of_stock)
                visibility = View.VISIBLE
            }
        }

        when {
            // Any one of the three flags shows the top row. For example, an in-stock product with
            // no NEW and a null discount hides it.
            hasNewDesignation || product.discount?.isNotEmpty() == true || !product.inStock -> binding.topRow.visibility = View.VISIBLE
            else -> binding.topRow.visibility = View.GONE
        }

        binding.titleText.text = product.name
    }

    companion object
}
