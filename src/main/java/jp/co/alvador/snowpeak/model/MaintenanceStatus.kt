/*
 * A Parcelable maintenance period from startAt to endAt, as zone-less local date-times, with a
 * message.
 */
package jp.co.alvador.snowpeak.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDateTime

@Parcelize
data class MaintenanceStatus(
    val startAt: LocalDateTime,
    val endAt: LocalDateTime,
    val message: String
) : Parcelable
