/*
 * Holds the diagnosis part of a repair record, with each @Json annotation mapping a snake_case
 * JSON key to its camelCase property.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * Arrival time, quotation, reception names and store, and the expected completion date are
 * nullable, while condition, product, the media, method and type lists, and the service front
 * names are non-null; arrivedAt is a ThreeTen backport ZonedDateTime, which Moshi can only read
 * with an added adapter.
 */
data class RepairKarteDiagnosis(
    @Json(name = "arrived_at")
    val arrivedAt: ZonedDateTime?,
    val condition: String,
    @Json(name = "correspond_type_code")
    val correspondTypeCode: Int,
    @Json(name = "media_url")
    val mediaUrl: List<String>,
    val product: String,
    val quotation: Quotation?,
    @Json(name = "reception_person_first_name")
    val receptionPersonFirstName: String?,
    @Json(name = "reception_person_last_name")
    val receptionPersonLastName: String?,
    @Json(name = "reception_store")
    val receptionStore: String?,
    @Json(name = "repair_complete_expected_date")
    val repairCompleteExpectedDate: String?,
    @Json(name = "repair_method")
    val repairMethod: List<String>,
    @Json(name = "repair_type_code")
    val repairTypeCode: List<Int>,
    @Json(name = "service_front_first_name")
    val serviceFrontFirstName: String,
    @Json(name = "service_front_last_name")
    val serviceFrontLastName: String
): Serializable
