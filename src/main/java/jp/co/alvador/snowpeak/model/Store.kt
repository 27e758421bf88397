/*
 * Holds one store's details and converts them to and from a Parcel by hand. A Parcel carries no
 * field names, so createFromParcel must read the fields in exactly the order writeToParcel writes
 * them. The name and location overrides serve ClusterItemConvertible. checkedIn is the only
 * mutable field.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import jp.co.alvador.snowpeak.model.api.ProductLine
import jp.co.alvador.snowpeak.model.api.StoreType
import jp.co.alvador.snowpeak.model.ui.ClusterItemConvertible
import kotlinx.parcelize.parcelableCreator

data class Store(
    val number: String,
    override val name: String,
    val type: StoreType,
    val postalCode: String,
    val address: String,
    val phoneNumber: String,
    val products: List<ProductLine>,
    val hasPointDevice: Boolean,
    override val location: LatLng,
    val imageURLs: List<String>,
    var checkedIn: Boolean
) : Parcelable, ClusterItemConvertible {

    /**
     * Naming the companion CREATOR gives Store the static CREATOR field that Android looks up to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<Store> {
        /**
         * Each read matches the write on the same position in writeToParcel, and each !! throws if
         * a null comes back where a value was expected.
         */
        override fun createFromParcel(parcel: Parcel): Store =
            Store(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<StoreType>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<ProductLine>(count).apply {
                        // The count written before the list sets how many ProductLine entries are
                        // read. For example, a count of 2 reads exactly two before moving on to
                        // hasPointDevice.
                        repeat(count) { add(ProductLine.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readParcelable<LatLng>(Store::class.java.classLoader)!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(number)
            writeString(name)
            // The type is written inline with no presence marker, matching parcelableCreator on
            // the read side.
            type.writeToParcel(this, flags)
            writeString(postalCode)
            writeString(address)
            writeString(phoneNumber)
            // The size goes first so the reader knows how many entries follow.
            writeInt(products.size)
            products.forEach { it.writeToParcel(dest, flags) }
            // Booleans travel as 1 or 0, and any nonzero value reads back as true.
            writeInt(if (hasPointDevice) 1 else 0)
            writeParcelable(location, flags)
            writeStringList(imageURLs)
            writeInt(if (checkedIn) 1 else 0)
        }
    }
}
