/*
 * Converts the API category top image into its UI model, building one UI item for apparel and one
 * for outdoor gear from each part's comment and imageUrl. Each image becomes a LoadableImage.Url
 * that passes the same check-in background drawable to both resource arguments. JvmName makes Java
 * callers see this function under CategoryTopImageKt.
 */
@file:JvmName("CategoryTopImageKt")

package jp.co.alvador.snowpeak.model.api

import jp.co.alvador.snowpeak.R
import jp.co.alvador.snowpeak.model.ui.CategoryTopImage as UiCategoryTopImage
import jp.co.alvador.snowpeak.model.ui.CategoryTopImageItem as UiCategoryTopImageItem
import jp.co.alvador.snowpeak.model.ui.LoadableImage

fun CategoryTopImage.toUiCategoryTopImage() = UiCategoryTopImage(
    apparel = UiCategoryTopImageItem(
        comment = apparel.comment,
        image = LoadableImage.Url(apparel.imageUrl, R.drawable.check_in_background, R.drawable.check_in_background)
    ),
    outdoorGear = UiCategoryTopImageItem(
        comment = outdoorGear.comment,
        image = LoadableImage.Url(outdoorGear.imageUrl, R.drawable.check_in_background, R.drawable.check_in_background)
    )
)
