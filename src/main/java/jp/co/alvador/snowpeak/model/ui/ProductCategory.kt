/*
 * Parcels a product category as its code and name strings, then a subcategory count, then each
 * subcategory. createFromParcel reads the same sequence back, rebuilding the list one subcategory
 * at a time.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductCategory(
    val code: String,
    val name: String,
    val subCategories: List<ProductSubCategory>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        // Writing the size first lets the reader size its list and stop after that many records;
        // an empty list writes 0 and reads back empty.
        dest.writeInt(subCategories.size)
        subCategories.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        /**
         * Subcategories are read through parcelableCreator, which fetches ProductSubCategory's
         * CREATOR; reading them in any other order than written would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = ProductCategory(
            code = parcel.readString()!!,
            name = parcel.readString()!!,
            subCategories = parcel.readInt().let { size ->
                ArrayList<ProductSubCategory>(size).also { list ->
                    repeat(size) { list.add(parcelableCreator<ProductSubCategory>().createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<ProductCategory?> = arrayOfNulls(size)
    }
}
