/*
 * Moshi model for one entry of a repair list; each @Json name maps a snake_case key to a property.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Only isAnsweredEnquete and thumbnailURL are nullable, and the property repaidId reads the
 * repair_id key.
 */
data class RepairKarteList(
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "is_answered_enquete") val isAnsweredEnquete: Boolean?,
    @Json(name = "register_date") val registerDate: ZonedDateTime,
    @Json(name = "repair_id") val repaidId: Int,
    @Json(name = "repair_num") val repairNum: String,
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "status_name") val statusName: String,
    @Json(name = "thumbnail_url") val thumbnailURL: String?
)
