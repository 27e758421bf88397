/*
 * Moshi decodes the three category groups from JSON, and the Parcelable code lets them travel
 * between Android components. writeToParcel writes each group as a count followed by its entries.
 * CREATOR reads them back in the same order, and each entry delegates to its own writeToParcel and
 * CREATOR.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ProductCategories(
  val apparel: List<ProductCategory>,
  @Json(name = "outdoor_gear") val outdoorGear: List<ProductCategory>,
  @Json(name = "point_gift") val pointGift: List<PointGiftCategory>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The group order and the count before each group must match createFromParcel exactly. For
   * example, two apparel entries, no outdoor gear and one point gift give 2, two entries, 0, 1,
   * one entry.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(apparel.size)
    apparel.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(outdoorGear.size)
    outdoorGear.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(pointGift.size)
    pointGift.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductCategories> {
      // Each count tells how many entries to read before the next count. An empty group reads back
      // as an empty list.
      override fun createFromParcel(parcel: Parcel): ProductCategories {
        val apparelCount = parcel.readInt()
        val apparels = ArrayList<ProductCategory>(apparelCount)
        repeat(apparelCount) {
          apparels.add(ProductCategory.CREATOR.createFromParcel(parcel))
        }
        val outdoorGearCount = parcel.readInt()
        val outdoorGears = ArrayList<ProductCategory>(outdoorGearCount)
        repeat(outdoorGearCount) {
          outdoorGears.add(ProductCategory.CREATOR.createFromParcel(parcel))
        }
        val pointGiftCount = parcel.readInt()
        val pointGifts = ArrayList<PointGiftCategory>(pointGiftCount)
        repeat(pointGiftCount) {
          pointGifts.add(PointGiftCategory.CREATOR.createFromParcel(parcel))
        }

        return ProductCategories(apparels, outdoorGears, pointGifts)
      }

      // Returns unfilled slots for the framework to fill.
      override fun newArray(size: Int): Array<ProductCategories?> {
        return arrayOfNulls(size)
      }
    }
  }
}
