/*
 * Parcelable store record with address, images, map location and contact details; its location and
 * name also satisfy ClusterItemConvertible.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import jp.co.alvador.snowpeak.model.ui.ClusterItemConvertible

data class BringStore(
        val address1: String,
        val address2: String,
        val id: Int,
        val imageURLs: List<String>?,
        override val location: LatLng,
        override val name: String,
        val postalCode: String,
        val prefectureCode: Int,
        val phoneNumber: String
) : Parcelable, ClusterItemConvertible {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: createFromParcel reads the same nine values in the same
     * order, so any new field must go at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeInt(id)
        dest.writeStringList(imageURLs)
        dest.writeParcelable(location, flags)
        dest.writeString(name)
        dest.writeString(postalCode)
        dest.writeInt(prefectureCode)
        dest.writeString(phoneNumber)
    }

    companion object CREATOR : Parcelable.Creator<BringStore> {
        override fun createFromParcel(parcel: Parcel): BringStore {
            // Each readString()!! throws NullPointerException if a null string was written; a null
            // imageURLs list comes back as null, and LatLng is loaded with this class's class
            // loader.
            return BringStore(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readParcelable<LatLng>(BringStore::class.java.classLoader) as LatLng,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BringStore?> {
            return arrayOfNulls(size)
        }
    }

}
