/*
 * Product line code and name that can travel in an Android Parcel; writeToParcel and
 * createFromParcel must agree on the field order, code then name.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcel
import android.os.Parcelable

data class ProductLine(val code: String, val name: String) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(code)
		dest.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<ProductLine> {
		override fun createFromParcel(parcel: Parcel): ProductLine {
			// readString returns a nullable value, so the non-null assertions rely on
			// writeToParcel having written both non-null strings in this order.
			return ProductLine(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ProductLine?> {
			return arrayOfNulls(size)
		}
	}
}
