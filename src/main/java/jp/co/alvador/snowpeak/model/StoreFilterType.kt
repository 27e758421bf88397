/*
 * Lists the two filter categories. Each constant is parcelled as its name and restored with
 * valueOf, which throws for an unknown name.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable

enum class StoreFilterType : Parcelable {

    DealingItems, StoreTypes;

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreFilterType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<StoreFilterType>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
