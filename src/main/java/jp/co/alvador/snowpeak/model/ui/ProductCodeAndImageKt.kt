/*
 * Maps NewProduct and FeaturedProduct to one code-and-image pair so both can share a display path.
 */
package jp.co.alvador.snowpeak.model.ui

fun NewProduct.toProductCodeAndImage(): ProductCodeAndImage =
    ProductCodeAndImage(
        code = code,
        image = image
    )

fun FeaturedProduct.toProductCodeAndImage(): ProductCodeAndImage =
    ProductCodeAndImage(
        code = code,
        image = image
    )
