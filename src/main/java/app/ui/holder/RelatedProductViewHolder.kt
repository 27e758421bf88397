/*
 * Renders a related product row: image, a NEW icon, an optional discount label, a price line, an
 * out-of-stock note and the name. The two discount branches differ only in the label and the price
 * colour. The price is black without a discount and crimson with one. topRow is shown whenever any
 * of its three indicators is visible.
 */
package app.ui.holder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRowsBinding
import app.util.isNotNull
import app.util.toVisibleOrGone
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.api.RelatedProduct
import jp.co.alvador.snowpeak.model.glide.GlideApp

class RelatedProductViewHolder(private val binding: LinearRowsBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(relatedProduct: RelatedProduct) {
        // The product image is loaded into the view named arrowIcon, with the product placeholder
        // shown while loading.
        GlideApp.with(binding.arrowIcon)
            .load(relatedProduct.imageURL)
            .placeholder(R.drawable.icon_product)
            .into(binding.arrowIcon)

        // saleType is matched by case-sensitive substring, so any value containing "NEW" turns the
        // icon on.
        val isWatchNew = relatedProduct.saleType.contains("NEW")

        binding.icon.visibility = isWatchNew.toVisibleOrGone()

        // Null and empty discounts are treated alike: the label is blanked and hidden.
        if (relatedProduct.discount.isNullOrEmpty()) {
            binding.labelText.run {
                text = ""
                isVisible = false
            }

            binding.valueText.run {
                // With a non-null max price, the range string receives min and max. When max is
                // null, only the min price is formatted.
                text = if (relatedProduct.maxPriceWithTax.isNotNull()) {
                    binding.root.context.getString(
                        R.string.similar_items_price_range,
                        relatedProduct.minPriceWithTax,
                        relatedProduct.maxPriceWithTax
                    )
                } else {
                    binding.root.context.getString(
                        R.string.similar_items_price_single,
                        relatedProduct.minPriceWithTax
                    )
                }

                setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            }
        } else {
            binding.labelText.run {
                text = relatedProduct.discount
                isVisible = true
            }

            binding.valueText.run {
                text = if (relatedProduct.maxPriceWithTax.isNotNull()) {
                    binding.root.context.getString(
                        R.string.similar_items_price_range,
                        relatedProduct.minPriceWithTax,
                        relatedProduct.maxPriceWithTax
                    )
                } else {
                    binding.root.context.getString(
                        R.string.similar_items_price_single,
                        relatedProduct.minPriceWithTax
                    )
                }

                setTextColor(ContextCompat.getColor(binding.root.context, R.color.crimson))
            }
        }

        // In-stock items clear and hide the detail text. Items out of stock show the out-of-stock
        // string.
        if (relatedProduct.inStock) {
            binding.detailText.run {
                text = ""
                isVisible = false
            }
        } else {
            binding.detailText.run {
                text = binding.root.context.getString(R.string.out_of_stock)
                isVisible = true
            }
        }

        // The row stays visible if the NEW icon, the discount label or the stock note is showing.
        // For example, an in-stock item with no discount and no NEW hides the whole row.
        binding.topRow.isVisible = isWatchNew || !relatedProduct.discount.isNullOrEmpty() || !relatedProduct.inStock

        binding.titleText.text = relatedProduct.name
    }

    companion object {
        const val SPACING = 8
    }
}
