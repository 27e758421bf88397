/*
 * Holds the apparel and outdoor-gear top images as one parcelable value.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTopImage(
    val apparel: CategoryTopImageItem,
    val outdoorGear: CategoryTopImageItem
) : Parcelable
