/*
 * Lists product categories with their lowercase code strings. Each category is made Parcelable by
 * writing its constant name and restoring it with valueOf.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品カテゴリ
 */
enum class ProductCategoryCode(private val code: String) : Parcelable {
    CAMP("camp"),
    MEN("men"),
    WOMEN("women"),
    KIDS("kids"),
    ACCESSORY("accessory");

    fun getCode(): String {
        return code
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<ProductCategoryCode> {
        // Reads back the name written by writeToParcel, so a null or unknown name throws instead
        // of returning a category.
        override fun createFromParcel(parcel: Parcel): ProductCategoryCode = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<ProductCategoryCode?> = arrayOfNulls(size)
    }

}
