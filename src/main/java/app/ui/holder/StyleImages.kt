/*
 * Lists a style row's three image cells as left, center, right.
 */
package app.ui.holder

import android.widget.ImageView

val StyleImagesHolder.images: List<ImageView>
    get() = listOf(leftImage, centerImage, rightImage)
