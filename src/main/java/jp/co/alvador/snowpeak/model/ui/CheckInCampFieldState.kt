/*
 * Models the steps of a camp-field check-in as a sealed chain of states, where each later state
 * wraps the one before it. CameraStarting holds coordinates, QRCode adds a field id and a check-in
 * code, and CampFieldDetailAPI adds the name, the plans and the customer. PlanSelect adds the
 * chosen plan, User wraps it unchanged, Staff adds earned points, and Complete wraps Staff. Each
 * state stores only what its own step introduced and reads every earlier value through getters on
 * the state it wraps. Parcelling is hand-written: each state writes its own fields, then has its
 * wrapped state write itself. Each CREATOR reads back in that same order, so the write and read
 * sides must always change together.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcel
import android.os.Parcelable
import jp.co.alvador.snowpeak.model.CampFieldPlan
import kotlinx.parcelize.parcelableCreator

/**
 * Being sealed, every subclass is declared here, so a `when` over a state can be exhaustive
 * without an else branch.
 */
sealed class CheckInCampFieldState : Parcelable {
    sealed class Camera : CheckInCampFieldState() {
        /**
         * The coordinates live only in the private CameraStarting, so callers reach them through
         * latitude and longitude.
         */
        data class QRCode(override val campFieldId: String, override val checkInCode: String, private val cameraStarting: CameraStarting) : Camera(),
            CheckInCampFieldStateInterface.CameraStarting,
            CheckInCampFieldStateInterface.Camera.QRCode,
            Parcelable {
            override val latitude: Double
                get() = cameraStarting.latitude

            override val longitude: Double
                get() = cameraStarting.longitude

            /**
             * Zero means the parcel holds no file descriptors or other special objects, and the
             * same holds for every state below.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Layout is the id string, then the code string, then the two doubles that
             * CameraStarting writes.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(campFieldId)
                parcel.writeString(checkInCode)
                cameraStarting.writeToParcel(parcel, flags)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that Android's
             * Parcelable mechanism looks up.
             */
            companion object CREATOR : Parcelable.Creator<QRCode> {
                override fun createFromParcel(parcel: Parcel): QRCode {
                    // Kotlin evaluates the arguments left to right, so the reads match the write
                    // order. The `!!` throws if a null string comes back, which cannot happen for
                    // parcels written by writeToParcel above, since both fields are non-null.
                    return QRCode(
                        parcel.readString()!!,
                        parcel.readString()!!, CameraStarting.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<QRCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds the detail data for the field and takes id, code and coordinates from the wrapped
         * QRCode. Being a data class, its equality also compares that private QRCode.
         */
        data class CampFieldDetailAPI(
            override val campFieldName: String,
            override val plans: List<CampFieldPlan>,
            override val customerName: String,
            private val qrcode: QRCode
        ) : Camera(),
            CheckInCampFieldStateInterface.Camera.QRCode,
            CheckInCampFieldStateInterface.Camera.CampFieldDetailAPI,
            Parcelable {
            override val campFieldId: String
                get() = qrcode.campFieldId

            override val checkInCode: String
                get() = qrcode.checkInCode

            override val latitude: Double
                get() = qrcode.latitude

            override val longitude: Double
                get() = qrcode.longitude

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(campFieldName)
                // The plans are written as a count, followed by each plan's own fields inline,
                // with no class tag. The reader must therefore know the element type and read
                // exactly that many plans.
                parcel.writeInt(plans.size)
                plans.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
                parcel.writeString(customerName)
                qrcode.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<CampFieldDetailAPI> {
                override fun createFromParcel(parcel: Parcel): CampFieldDetailAPI {
                    val campFieldName = parcel.readString()!!
                    val campFieldPlansSize = parcel.readInt()
                    // The count sizes the list, and the range 1..count runs count times. For
                    // example, a count of 2 reads two plans, and a count of 0 gives the empty
                    // range 1..0, so the list stays empty.
                    val campFieldPlans = ArrayList<CampFieldPlan>(campFieldPlansSize)
                    (1..campFieldPlansSize).forEach { _ ->
                        campFieldPlans.add(parcelableCreator<CampFieldPlan>().createFromParcel(parcel))
                    }
                    // The customer name must be read after all the plans, because that is where
                    // writeToParcel placed it.
                    val customerName = parcel.readString()!!
                    return CampFieldDetailAPI(
                        campFieldName,
                        campFieldPlans,
                        customerName,
                        QRCode.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<CampFieldDetailAPI?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The first state in the chain; it holds only the coordinates and wraps nothing.
     */
    data class CameraStarting(override val latitude: Double, override val longitude: Double) : CheckInCampFieldState(),
        CheckInCampFieldStateInterface.CameraStarting,
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
        }

        companion object CREATOR : Parcelable.Creator<CameraStarting> {
            override fun createFromParcel(parcel: Parcel): CameraStarting {
                // The first readDouble is latitude and the second is longitude, matching the write
                // order.
                return CameraStarting(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<CameraStarting?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stores only the chosen plan, and forwards everything else to the wrapped CampFieldDetailAPI.
     * Nothing here checks that planSelected is one of the plans.
     */
    data class PlanSelect(override val planSelected: CampFieldPlan, private val campFieldDetailAPI: Camera.CampFieldDetailAPI) :
        CheckInCampFieldState(),
        CheckInCampFieldStateInterface.Camera.CampFieldDetailAPI,
        CheckInCampFieldStateInterface.PlanSelect, Parcelable {
        override val campFieldId: String
            get() = campFieldDetailAPI.campFieldId

        override val campFieldName: String
            get() = campFieldDetailAPI.campFieldName

        override val checkInCode: String
            get() = campFieldDetailAPI.checkInCode

        override val plans: List<CampFieldPlan>
            get() = campFieldDetailAPI.plans

        override val customerName: String
            get() = campFieldDetailAPI.customerName

        override val latitude: Double
            get() = campFieldDetailAPI.latitude

        override val longitude: Double
            get() = campFieldDetailAPI.longitude

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The plan goes first, so createFromParcel must read the plan before the detail state.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            planSelected.writeToParcel(parcel, flags)
            campFieldDetailAPI.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<PlanSelect> {
            override fun createFromParcel(parcel: Parcel): PlanSelect {
                return PlanSelect(
                    parcelableCreator<CampFieldPlan>().createFromParcel(parcel),
                    Camera.CampFieldDetailAPI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PlanSelect?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds no data of its own. It marks that the flow has passed the plan-selection step, and
     * every value comes from the wrapped PlanSelect.
     */
    data class User(private val planSelect: PlanSelect) : CheckInCampFieldState(),
        CheckInCampFieldStateInterface.PlanSelect,
        CheckInCampFieldStateInterface.User,
        Parcelable {
        override val campFieldId: String
            get() = planSelect.campFieldId

        override val campFieldName: String
            get() = planSelect.campFieldName

        override val checkInCode: String
            get() = planSelect.checkInCode

        override val planSelected: CampFieldPlan
            get() = planSelect.planSelected

        override val customerName: String
            get() = planSelect.customerName

        override val latitude: Double
            get() = planSelect.latitude

        override val longitude: Double
            get() = planSelect.longitude

        override val plans: List<CampFieldPlan>
            get() = planSelect.plans

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The bytes are exactly those of the wrapped PlanSelect, so a User parcel has the same
         * layout as a PlanSelect parcel. Only the CREATOR used to read it decides which state
         * comes back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            planSelect.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(PlanSelect.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds earnedPoint and forwards all earlier values to the wrapped User.
     */
    data class Staff(override val earnedPoint: Long, private val user: User) : CheckInCampFieldState(),
        CheckInCampFieldStateInterface.User,
        CheckInCampFieldStateInterface.Staff, Parcelable {
        override val campFieldId: String
            get() = user.campFieldId

        override val campFieldName: String
            get() = user.campFieldName

        override val checkInCode: String
            get() = user.checkInCode

        override val planSelected: CampFieldPlan
            get() = user.planSelected

        override val customerName: String
            get() = user.customerName

        override val latitude: Double
            get() = user.latitude

        override val longitude: Double
            get() = user.longitude

        override val plans: List<CampFieldPlan>
            get() = user.plans

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The long goes first, so the Staff CREATOR reads it before the User data.
            parcel.writeLong(earnedPoint)
            user.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Staff> {
            override fun createFromParcel(parcel: Parcel): Staff {
                return Staff(parcel.readLong(), User.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Staff?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The final state adds nothing of its own and exposes the full chain's values, including
     * earnedPoint, through the wrapped Staff.
     */
    data class Complete(private val staff: Staff) : CheckInCampFieldState(),
        CheckInCampFieldStateInterface.Staff,
        CheckInCampFieldStateInterface.Complete, Parcelable {
        override val campFieldId: String
            get() = staff.campFieldId

        override val campFieldName: String
            get() = staff.campFieldName

        override val checkInCode: String
            get() = staff.checkInCode

        override val planSelected: CampFieldPlan
            get() = staff.planSelected

        override val plans: List<CampFieldPlan>
            get() = staff.plans

        override val customerName: String
            get() = staff.customerName

        override val earnedPoint: Long
            get() = staff.earnedPoint

        override val latitude: Double
            get() = staff.latitude

        override val longitude: Double
            get() = staff.longitude

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // As with User, the layout equals the wrapped Staff's, so it must be read back through
            // Complete.CREATOR to restore a Complete.
            staff.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Complete> {
            override fun createFromParcel(parcel: Parcel): Complete {
                return Complete(Staff.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Complete?> {
                return arrayOfNulls(size)
            }
        }
    }
}
