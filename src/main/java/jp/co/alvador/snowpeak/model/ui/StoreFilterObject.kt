/*
 * Wraps a store-list filter choice as either a store type or a product line, each carrying a code
 * and a display name and able to travel in a Parcel. The companion's of overloads turn the api
 * model of the same name into the matching subtype.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable

sealed class StoreFilterObject(open val code: String, open val name: String) : Parcelable {
    data class StoreType(override val code: String, override val name: String) : StoreFilterObject(code, name) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Code is written first and name second, and createFromParcel reads them back in that
            // order, so the two must change together.
            dest.writeString(code)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StoreType> {
                override fun createFromParcel(parcel: Parcel): StoreType {
                    // Both strings are asserted non-null, so a parcel holding a null string here
                    // throws instead of building the object.
                    return StoreType(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<StoreType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ProductLine(override val code: String, override val name: String) : StoreFilterObject(code, name) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Same code-then-name order as StoreType, matched by the reads in createFromParcel
            // below.
            dest.writeString(code)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductLine> {
                override fun createFromParcel(parcel: Parcel): ProductLine {
                    return ProductLine(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ProductLine?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * A null api store type gives null rather than a filter; otherwise code and name are
         * copied over.
         */
        fun of(storeType: jp.co.alvador.snowpeak.model.api.StoreType?): StoreFilterObject? {
            return storeType?.let { StoreType(it.code, it.name) }
        }

        fun of(productLine: jp.co.alvador.snowpeak.model.api.ProductLine?): StoreFilterObject? {
            return productLine?.let { ProductLine(it.code, it.name) }
        }
    }
}
