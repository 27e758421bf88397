/*
 * Wraps a product code string so it can cross Android Parcels and still be read as a CharSequence;
 * the parcel holds only that one string.
 */
package jp.co.alvador.snowpeak.model.data

import android.os.Parcel
import android.os.Parcelable

data class ProductCode(private val rawValue: String) : Parcelable, CharSequence by rawValue {
    override fun describeContents() = 0

    override fun toString(): String = rawValue

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawValue)
    }

    companion object CREATOR : Parcelable.Creator<ProductCode> {
        /**
         * Reads back the single string written by writeToParcel; a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): ProductCode =
            ProductCode(parcel.readString()!!)

        override fun newArray(size: Int): Array<ProductCode?> = arrayOfNulls(size)
    }
}
