/*
 * Bundles a style category item's image, thumbnail, optional link, product code and title, and
 * passes them through a Parcel field by field in one fixed order.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable
import jp.co.alvador.snowpeak.model.data.ProductCode

data class StyleCategoryItem(
    val image: LoadableImage,
    val thumbnail: LoadableImage,
    val linkUrl: String?,
    val productCode: ProductCode,
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
        dest.writeParcelable(thumbnail, flags)
        dest.writeString(linkUrl)
        // The product code is written inline with its own writeToParcel rather than
        // writeParcelable, so no class name precedes it and the read side must call
        // ProductCode.CREATOR directly at this same position.
        productCode.writeToParcel(dest, flags)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StyleCategoryItem> {
            override fun createFromParcel(parcel: Parcel): StyleCategoryItem {
                // Reads follow the write order exactly; only linkUrl may come back null, while
                // both images and the title are asserted non-null.
                return StyleCategoryItem(
                    parcel.readParcelable<LoadableImage>(StyleCategoryItem::class.java.classLoader)!!,
                    parcel.readParcelable<LoadableImage>(StyleCategoryItem::class.java.classLoader)!!,
                    parcel.readString(),
                    ProductCode.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StyleCategoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
