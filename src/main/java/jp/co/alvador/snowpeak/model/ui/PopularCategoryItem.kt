/*
 * Defines two parcelable item kinds, Apparel and OutdoorGear, that share one set of abstract
 * fields so callers can handle either as a PopularCategoryItem. Each subtype writes its six fields
 * as an int, four strings and an int, and its CREATOR reads them back in that order. The layouts
 * match, but the parcel carries no tag naming the kind. The reader has to know which CREATOR to
 * call, as PopularCategories does by reading each list with its own item CREATOR.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable

sealed class PopularCategoryItem : Parcelable {
    /**
     * Every subtype must supply these, so code that takes a PopularCategoryItem can read them
     * without knowing the kind.
     */
    abstract val rootCategoryNameResId: Int
    abstract val categoryName: String
    abstract val code: String
    abstract val imageUrl: String
    abstract val parentCategoryName: String
    abstract val rankingOrder: Int

    data class Apparel(
        override val rootCategoryNameResId: Int,
        override val categoryName: String,
        override val code: String,
        override val imageUrl: String,
        override val parentCategoryName: String,
        override val rankingOrder: Int
    ) : PopularCategoryItem() {
        override fun describeContents(): Int = 0

        /**
         * This field order is the wire order; createFromParcel below must read in exactly this
         * sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rootCategoryNameResId)
            dest.writeString(categoryName)
            dest.writeString(code)
            dest.writeString(imageUrl)
            dest.writeString(parentCategoryName)
            dest.writeInt(rankingOrder)
        }

        companion object CREATOR : Parcelable.Creator<Apparel> {
            override fun createFromParcel(parcel: Parcel): Apparel {
                return Apparel(
                    rootCategoryNameResId = parcel.readInt(),
                    categoryName = parcel.readString()!!,
                    code = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    parentCategoryName = parcel.readString()!!,
                    rankingOrder = parcel.readInt()
                )
            }

            /**
             * Returns an array of nulls of the requested size, for callers that unparcel Apparel
             * arrays.
             */
            override fun newArray(size: Int): Array<Apparel?> = arrayOfNulls(size)
        }
    }

    data class OutdoorGear(
        override val rootCategoryNameResId: Int,
        override val categoryName: String,
        override val code: String,
        override val imageUrl: String,
        override val parentCategoryName: String,
        override val rankingOrder: Int
    ) : PopularCategoryItem() {
        override fun describeContents(): Int = 0

        /**
         * Same layout as Apparel but kept separately, so a change to one class's field order does
         * not carry over to the other.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rootCategoryNameResId)
            dest.writeString(categoryName)
            dest.writeString(code)
            dest.writeString(imageUrl)
            dest.writeString(parentCategoryName)
            dest.writeInt(rankingOrder)
        }

        companion object CREATOR : Parcelable.Creator<OutdoorGear> {
            override fun createFromParcel(parcel: Parcel): OutdoorGear {
                return OutdoorGear(
                    rootCategoryNameResId = parcel.readInt(),
                    categoryName = parcel.readString()!!,
                    code = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    parentCategoryName = parcel.readString()!!,
                    rankingOrder = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OutdoorGear?> = arrayOfNulls(size)
        }
    }
}
