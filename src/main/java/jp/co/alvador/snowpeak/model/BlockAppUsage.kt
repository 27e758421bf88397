/*
 * Models whether app usage is blocked: not at all, by an unsupported version, or by maintenance,
 * with each case parcelable on its own. Each subclass has its own CREATOR, and only NonBlocking
 * writes a marker int, so a parcel must be read back with the creator of the same subclass that
 * wrote it.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

sealed class BlockAppUsage : Parcelable {
    fun isMaintenance(): Boolean = this is Maintenance
    fun isUnSupportedVersion(): Boolean = this is UnSupportVersion

    object NonBlocking : BlockAppUsage() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The single int written here is read and discarded by createFromParcel, keeping the
            // write and read sides the same length.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NonBlocking> = object : Parcelable.Creator<NonBlocking> {
            override fun createFromParcel(parcel: Parcel): NonBlocking {
                parcel.readInt()
                return NonBlocking
            }

            override fun newArray(size: Int): Array<NonBlocking?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UnSupportVersion(
            val appRequiredVersion: AppRequiredVersion
    ) : BlockAppUsage() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the version's fields with no type tag, so reading relies on
            // AppRequiredVersion.CREATOR in createFromParcel below.
            appRequiredVersion.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UnSupportVersion> {
                override fun createFromParcel(parcel: Parcel) =
                        UnSupportVersion(AppRequiredVersion.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<UnSupportVersion?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Maintenance(
            val maintenanceStatus: MaintenanceStatus
    ) : BlockAppUsage() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegates straight to MaintenanceStatus; the matching read uses kotlinx.parcelize's
            // parcelableCreator for that type, so both sides must stay in step.
            maintenanceStatus.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Maintenance> {
                override fun createFromParcel(parcel: Parcel) =
                        Maintenance(parcelableCreator<MaintenanceStatus>().createFromParcel(parcel))

                override fun newArray(size: Int): Array<Maintenance?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
