/*
 * One favorites list row, holding the price both before and after tax and whether the product is
 * favorited.
 */
package jp.co.alvador.snowpeak.model.ui

import jp.co.alvador.snowpeak.model.data.ProductCode

data class FavoriteProductListItem(
    val code: ProductCode,
    val image: LoadableImage,
    val isFavorite: Boolean,
    val name: String,
    val price: Int,
    val priceWithTax: Int,
    val salesItemCode: ProductCode
)
