/*
 * One past check-in at a store, parsed from JSON, with its timestamp rendered as text for display.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

data class CheckInHistory(
    @Json(name = "store_number") val storeNumber: String,
    @Json(name = "store_name") val storeName: String,
    @Json(name = "checkin_at") val checkinAt: ZonedDateTime
) {

    /**
     * The output is in the device zone, not the zone stored in checkinAt, so 2020-01-02T10:00Z on
     * a +09:00 device prints "2020.01.02 19:00".
     */
    fun formattedCheckedInDateTime () = checkinAt.format(formatter)

    companion object {
        // The system default zone is read once, when the companion object is first initialised, so
        // later changes to the device zone are not picked up.
        private val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")
                .withZone(ZoneId.systemDefault())
    }

}
