/*
 * Gift category of image URL and name, made Parcelable by hand for passing between Android
 * components.
 */
package jp.co.alvador.snowpeak.model.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PointGiftCategory(@Json(name = "image_url") val imageURL: String, val name: String) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: imageURL, then name.
        dest.writeString(imageURL)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PointGiftCategory> {
        override fun createFromParcel(parcel: Parcel): PointGiftCategory {
            // The !! throws if either string read back is null.
            return PointGiftCategory(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PointGiftCategory?> {
            return arrayOfNulls(size)
        }
    }
}
