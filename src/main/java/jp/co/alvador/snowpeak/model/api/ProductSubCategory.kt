/*
 * Product sub-category read from JSON, where Moshi maps the image_url key onto imageURL, and
 * written to a Parcel by hand as three strings.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

data class ProductSubCategory(val code: String, @Json(name = "image_url") val imageURL: String, val name: String) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(code)
		dest.writeString(imageURL)
		dest.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<ProductSubCategory> {
		override fun createFromParcel(parcel: Parcel): ProductSubCategory {
			// Reads in the write order code, imageURL, name; because all three are strings,
			// reordering either side would swap fields silently rather than fail.
			return ProductSubCategory(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ProductSubCategory?> {
			return arrayOfNulls(size)
		}
	}
}
