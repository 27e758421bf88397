package jp.co.alvador.snowpeak.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [CampFieldPlan]を識別するための一意な ID を表します。
 */
@Parcelize
data class CampFieldPlanId(
    /**
     * ID の一意な値
     *
     * @exception IllegalArgumentException blank が代入された場合にスローされます。
     */
    private val rawValue: String,
) : Parcelable {
    /**
     * Also runs when Parcelize rebuilds the object from a Parcel, so a blank value throws there
     * too.
     */
    init {
        require(rawValue.isNotBlank()) { "rawValue must not be blank." }
    }

    override fun toString(): String = rawValue
}
