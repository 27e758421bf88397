/*
 * Holds an optional product-line choice and an optional store-type choice for filtering stores,
 * and both are null by default. Each choice is parcelled as an int flag, 0 for absent and 1 for
 * present, followed by the value only when it is present.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable
import jp.co.alvador.snowpeak.model.ui.StoreFilterObject

data class StoreFilter(val dealingItem: StoreFilterObject.ProductLine? = null, val storeType: StoreFilterObject.StoreType? = null): Parcelable {

    companion object {

        @JvmField

        val CREATOR  = object : Parcelable.Creator<StoreFilter> {

            // Flags are read in write order, dealingItem first and then storeType, and a value is
            // read only after a nonzero flag.
            override fun createFromParcel(parcel: Parcel) = StoreFilter(

                if (parcel.readInt() == 0) null else StoreFilterObject.ProductLine.CREATOR.createFromParcel(parcel),

                if (parcel.readInt() != 0) StoreFilterObject.StoreType.CREATOR.createFromParcel(parcel) else null

            )

            override fun newArray(size: Int): Array<StoreFilter?> = arrayOfNulls(size)
        }

        /**
         * Returns a filter with both choices null, meaning no filtering.
         */
        fun default() = StoreFilter()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writes 0 alone for null, or 1 followed by the value, so the reader can tell when to
        // skip.
        when (dealingItem) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                dealingItem.writeToParcel(parcel, flags)
            }
        }
        when (storeType) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                storeType.writeToParcel(parcel, flags)
            }
        }
    }
}
