/*
 * Parcelable holder for the app's required version number, written to and read from a parcel as a
 * single long.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable

data class AppRequiredVersion(
        val requiredVersion: Long
) : Parcelable {

    init {
        // Rejects zero or negative values with IllegalStateException; because createFromParcel
        // goes through this constructor, a parcel holding 0 also throws.
        check(requiredVersion > 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(requiredVersion)
    }

    companion object CREATOR : Parcelable.Creator<AppRequiredVersion> {
        override fun createFromParcel(parcel: Parcel): AppRequiredVersion {
            return AppRequiredVersion(parcel.readLong())
        }

        override fun newArray(size: Int): Array<AppRequiredVersion?> {
            return arrayOfNulls(size)
        }
    }
}
