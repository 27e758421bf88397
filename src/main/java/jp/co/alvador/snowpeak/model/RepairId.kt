/*
 * Wraps an Int repair id as a Parcelable value that is written and read back as a single int and
 * is exposed through toInt and toString.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable

data class RepairId(private val rawValue: Int) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepairId> = object : Parcelable.Creator<RepairId> {
            override fun createFromParcel(source: Parcel): RepairId {
                return RepairId(source.readInt())
            }

            override fun newArray(size: Int): Array<RepairId?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rawValue)
    }

    fun toInt(): Int {
        return rawValue
    }

    override fun toString(): String {
        return rawValue.toString()
    }
}
