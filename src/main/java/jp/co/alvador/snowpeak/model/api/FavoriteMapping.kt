/*
 * Turns an API favourite into a list item for the favourites screen. The code and salesItemCode
 * strings are wrapped as ProductCode values. The image uses the product placeholder drawable.
 * isFavorite is fixed to true because the input already comes from the favourites data.
 */
@file:JvmName("FavoriteKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.data.ProductCode
import jp.co.alvador.snowpeak.model.ui.FavoriteProductListItem
import jp.co.alvador.snowpeak.model.ui.LoadableImage

fun Favorite.toFavoriteProductListItem() = FavoriteProductListItem(
    code = ProductCode(this.code),
    image = LoadableImage.of(this.imageURL, R.drawable.product_item_placeholder),
    isFavorite = true,
    name = this.name,
    price = this.price,
    priceWithTax = this.priceWithTax,
    salesItemCode = ProductCode(this.salesItemCode)
)
