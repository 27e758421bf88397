/*
 * Fills one category product row from a CategoryPageItemProduct. It loads the image, toggles the
 * NEW icon and the discount label, formats the price, and hides the top row when neither badge
 * applies. Each branch sets the label text, its visibility and the price colour together, so a
 * recycled row never keeps values from the other branch.
 */
package app.ui.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRowsBinding
import extension.ImageBinder
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.CategoryPageItemProduct
import app.util.toVisibleOrGone

class ProductHolder(private val binding: LinearRowsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindProduct(product: CategoryPageItemProduct) {
        ImageBinder.loadImage(binding.arrowIcon, product.image)

        // Checked with contains against "NEW". True shows the icon and false hides it.
        val hasNewDesignation = product.saleType.contains("NEW")
        binding.icon.visibility = hasNewDesignation.toVisibleOrGone()

        with(binding.labelText) {
            // A null discount gives null here, and the == true check treats null the same as
            // empty, so both hide the label.
            val hasDiscount = product.discount?.isNotEmpty()
            if (hasDiscount == true) {
                text = product.discount
                visibility = View.VISIBLE

                binding.valueText.apply {
                    text = context.getString(R.string.available_stock_single, product.priceWithTax)
                    setTextColor(ContextCompat.getColor(context, R.color.sale_price))
                }
            } else {
                // The text is cleared as well as hidden, so a reused row does not keep an earlier
                // discount.
                text = ""
                visibility = View.GONE

                binding.valueText.apply {
                    text = context.getString(R.string.available_stock_single, product.priceWithTax)
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        }

        // The detail line is hidden on every bind for this item type.
        binding.detailText.visibility = View.GONE

        when {
            // The top row shows if either badge applies. For example, no NEW and a discount of ""
            // gives GONE.
            hasNewDesignation || product.discount?.isNotEmpty() == true -> binding.topRow.visibility = View.VISIBLE
            else -> binding.topRow.visibility = View.GONE
        }

        binding.titleText.text = product.name
    }

    companion object
}
