/*
 * Shows sale products with image, name and tax-inclusive price, each row sized from the parent's
 * width; a tap passes the row's position and product to an optional callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemDetailBinding
import app.ui.holder.ProductViewHolder
import app.ui.view.ImageBinder
import app.ui.view.setClickAction
import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.SaleProduct
import kotlin.math.roundToInt

class SaleProductAdapter : BaseItemAdapter<SaleProduct, ProductViewHolder>() {
    private var itemClickListener: ((Int, SaleProduct) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // A quarter of the parent's measured width; for example, 1080 px gives 270, and a parent
        // that has not been measured yet gives 0.
        val halfWidth = (parent.measuredWidth * (1f / 4f)).roundToInt()
        // Inflated without a parent, so the root gets no layout params from its XML and they are
        // set below.
        val binding = ItemDetailBinding.inflate(
            LayoutInflater.from(parent.context),
        )

        return ProductViewHolder(
            binding
        ).apply {
            // Height -1 is ViewGroup.LayoutParams.MATCH_PARENT, so each row fills the parent's
            // height.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                halfWidth,
                -1
            )
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)

        holder.itemView.setClickAction { view ->
            onItemClicked(position, product, view)
        }

        ImageBinder.loadImage(holder.imageView, product.image)
        holder.nameView.text = product.name
        // Formats the R.string.price resource with priceWithTax as its argument.
        holder.priceView.text = holder.priceView.context.getString(R.string.price, product.priceWithTax)
    }

    /**
     * RecyclerViewのCallback
     * @param view View
     * @param product Product
     */
    private fun onItemClicked(
        position: Int,
        product: SaleProduct,
        view: View
    ) {
        itemClickListener?.invoke(position, product)
    }

    fun setItemClickListener(listener: ((Int, SaleProduct) -> Unit)?) {
        itemClickListener = listener
    }
}
