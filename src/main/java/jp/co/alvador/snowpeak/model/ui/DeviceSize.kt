/*
 * Parcelable size class derived from a positive pixel width.
 */
package jp.co.alvador.snowpeak.model.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeviceSize : Parcelable {
    Small,
    Medium,
    Large,
    ;

    companion object {
        fun of(width: Int): DeviceSize {
            require(width > 0) { "width must be a positive value." }
            // A width of 719 gives Small, 720 to 1439 gives Medium, and 1440 or more gives Large;
            // zero or a negative width throws IllegalArgumentException.
            return when {
                width < 720 -> Small
                width < 1440 -> Medium
                else -> Large
            }
        }
    }
}
