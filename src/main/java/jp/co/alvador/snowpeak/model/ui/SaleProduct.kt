/*
 * Holds one product as a category page item with its code, optional discount, image, name,
 * tax-inclusive price and sale types, and writes itself to a Parcel by hand. Creator rebuilds it
 * by reading the fields back in the order writeToParcel wrote them.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable

data class SaleProduct(
    override val code: String,
    override val discount: String?,
    override val image: LoadableImage,
    override val name: String,
    override val priceWithTax: Int,
    override val saleType: List<String>
) : Parcelable, CategoryPageItemProduct {

	/**
	 * Parcel reads are positional, so this write order must match createFromParcel exactly.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(code)
		dest.writeString(discount)
		dest.writeParcelable(image, flags)
		dest.writeString(name)
		dest.writeInt(priceWithTax)
		dest.writeStringList(saleType)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<SaleProduct> {

		/**
		 * The !! asserts make a parcel with a missing code, name, image or sale type list throw
		 * instead of producing null.
		 */
		override fun createFromParcel(parcel: Parcel) =
			SaleProduct(
				parcel.readString()!!,
				parcel.readString(),
				parcel.readParcelable<LoadableImage>(SaleProduct::class.java.classLoader)!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.createStringArrayList()!!
			)

		override fun newArray(size: Int) =
			Array<SaleProduct?>(size) { null }
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<SaleProduct> = Creator()
	}
}
