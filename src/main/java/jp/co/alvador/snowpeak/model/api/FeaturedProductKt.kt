/*
 * Maps the API FeaturedProduct to the UI class of the same name, which is why the UI type is
 * written fully qualified.
 */
@file:JvmName("FeaturedProductKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.LoadableImage

/**
 * The same small no-image drawable serves as both the fallback and the error image.
 */
fun FeaturedProduct.toUiFeaturedProduct(): jp.co.alvador.snowpeak.model.ui.FeaturedProduct =
    jp.co.alvador.snowpeak.model.ui.FeaturedProduct(
        code,
        LoadableImage.of(
            imageUrl,
            R.drawable.img_common_no_image_small,
            R.drawable.img_common_no_image_small
        ),
        name
    )
