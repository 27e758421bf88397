package jp.co.alvador.snowpeak.model.api

import Z6.e_2
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * The three lists are non-null but may be empty. Arrival time, quotation, reception fields and the
 * expected completion date, kept as a String, may be null.
 */
data class RepairKarteDiagnosis(
    @e_2(name = "arrived_at")
    val arrivedAt: ZonedDateTime?,
    val condition: String,
    @e_2(name = "correspond_type_code")
    val correspondTypeCode: Int,
    @e_2(name = "media_url")
    val mediaUrl: List<String>,
    val product: String,
    val quotation: Quotation?,
    @e_2(name = "reception_person_first_name")
    val receptionPersonFirstName: String?,
    @e_2(name = "reception_person_last_name")
    val receptionPersonLastName: String?,
    @e_2(name = "reception_store")
    val receptionStore: String?,
    @e_2(name = "repair_complete_expected_date")
    val repairCompleteExpectedDate: String?,
    @e_2(name = "repair_method")
    val repairMethod: List<String>,
    @e_2(name = "repair_type_code")
    val repairTypeCode: List<Int>,
    @e_2(name = "service_front_first_name")
    val serviceFrontFirstName: String,
    @e_2(name = "service_front_last_name")
    val serviceFrontLastName: String
): Serializable
