/*
 * Parcels the two popular-category lists by hand. writeToParcel writes each list as an int count
 * followed by its items, apparel first and outdoor gear second. createFromParcel reads them back
 * in that same order and passes each item to the matching item CREATOR. The two methods must stay
 * in step, or gear bytes would be read as apparel.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable

data class PopularCategories(
    val apparel: List<PopularCategoryItem.Apparel>,
    val outdoorGear: List<PopularCategoryItem.OutdoorGear>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes before the items so the reader knows how many records to take; an empty
        // list writes only 0.
        dest.writeInt(apparel.size)
        apparel.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(outdoorGear.size)
        outdoorGear.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PopularCategories> {
        override fun createFromParcel(parcel: Parcel): PopularCategories {
            // For example, a parcel holding count 2, two apparel records and count 0 yields two
            // Apparel items and an empty gear list.
            val apparelSize = parcel.readInt()
            val apparelList = ArrayList<PopularCategoryItem.Apparel>(apparelSize)
            repeat(apparelSize) {
                apparelList.add(PopularCategoryItem.Apparel.CREATOR.createFromParcel(parcel))
            }

            val outdoorGearSize = parcel.readInt()
            val outdoorGearList = ArrayList<PopularCategoryItem.OutdoorGear>(outdoorGearSize)
            repeat(outdoorGearSize) {
                outdoorGearList.add(PopularCategoryItem.OutdoorGear.CREATOR.createFromParcel(parcel))
            }

            return PopularCategories(
                apparel = apparelList,
                outdoorGear = outdoorGearList
            )
        }

        override fun newArray(size: Int): Array<PopularCategories?> = arrayOfNulls(size)
    }
}
