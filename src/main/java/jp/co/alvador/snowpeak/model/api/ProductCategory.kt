/*
 * Moshi decodes a category and its subcategory list from JSON, and the Parcelable code lets it
 * travel between Android components. writeToParcel writes code, then name, then the subcategory
 * count and each subcategory, and CREATOR reads them back in that order.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ProductCategory(
  val code: String,
  val name: String,
  @Json(name = "subcategories") val subCategories: List<ProductSubCategory>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    dest.writeString(name)
    dest.writeInt(subCategories.size)
    subCategories.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ProductCategory> {
      override fun createFromParcel(parcel: Parcel): ProductCategory {
        // The !! on code and name relies on the writer having stored non-null strings.
        // writeToParcel does so, because both properties are non-null.
        val code = parcel.readString()!!
        val name = parcel.readString()!!
        // The count decides how many subcategories to read. If it is 0, nothing is read and the
        // list is empty.
        val subCategoryCount = parcel.readInt()
        val subCategories = ArrayList<ProductSubCategory>(subCategoryCount)
        repeat(subCategoryCount) {
          subCategories.add(ProductSubCategory.CREATOR.createFromParcel(parcel))
        }
        return ProductCategory(code, name, subCategories)
      }

      override fun newArray(size: Int): Array<ProductCategory?> {
        return arrayOfNulls(size)
      }
    }
  }
}
