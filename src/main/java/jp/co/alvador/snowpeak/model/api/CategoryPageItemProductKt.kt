/*
 * Maps a category page product onto the NewProduct or SaleProduct UI model. Each mapper copies
 * every field unchanged and builds the image with LoadableImage.of from the URL and one resource
 * number given twice.
 */
package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.model.ui.LoadableImage
import jp.co.alvador.snowpeak.model.ui.NewProduct
import jp.co.alvador.snowpeak.model.ui.SaleProduct

fun CategoryPageItemProduct.toUiNewProduct(): NewProduct {
    return NewProduct(
        code = code,
        discount = discount,
        image = LoadableImage.of(imageUrl, 2131230999, 2131230999),
        name = name,
        priceWithTax = priceWithTax,
        saleType = saleType
    )
}

/**
 * Same as toUiNewProduct except for the result type.
 */
fun CategoryPageItemProduct.toUiSaleProduct(): SaleProduct {
    return SaleProduct(
        code = code,
        discount = discount,
        image = LoadableImage.of(imageUrl, 2131230999, 2131230999),
        name = name,
        priceWithTax = priceWithTax,
        saleType = saleType
    )
}
