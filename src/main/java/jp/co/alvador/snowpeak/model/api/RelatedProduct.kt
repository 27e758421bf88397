/*
 * Holds one related product decoded from JSON, with Moshi mapping the snake_case keys onto the
 * camel-case properties, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in constructor order, and the nested Creator rebuilds an
 * instance by reading them back in that same order, so both sides must change together.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class RelatedProduct(
    val code: String,
    val discount: String?,
    @Json(name = "image_url")
    val imageURL: String?,
    @Json(name = "in_stock")
    val inStock: Boolean,
    val name: String,
    val price: Int,
    @Json(name = "price_with_tax")
    val priceWithTax: Int?,
    @Json(name = "min_price_with_tax")
    val minPriceWithTax: Int?,
    @Json(name = "max_price_with_tax")
    val maxPriceWithTax: Int?,
    @Json(name = "sale_type")
    val saleType: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(discount)
        dest.writeString(imageURL)
        // Stored as 1 or 0; the Creator reads any nonzero value as true.
        dest.writeInt(if (inStock) 1 else 0)
        dest.writeString(name)
        dest.writeInt(price)
        // Nullable ints are written as a presence flag (0 or 1) followed by the value.
        if (priceWithTax == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(priceWithTax) }
        if (minPriceWithTax == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(minPriceWithTax) }
        if (maxPriceWithTax == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(maxPriceWithTax) }
        dest.writeStringList(saleType)
    }

    class Creator : Parcelable.Creator<RelatedProduct> {
        override fun createFromParcel(parcel: Parcel): RelatedProduct {
            // Reads follow the write order exactly: a presence flag of 0 yields null without
            // consuming a value, otherwise the next int is the amount.
            return RelatedProduct(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<RelatedProduct?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * unmarshalling looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedProduct> = Creator()
    }
}
