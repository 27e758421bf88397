/*
 * Holds one repair record decoded by Moshi from a JSON object whose snake_case keys are mapped
 * onto properties through @Json. Nullable properties accept absent or null values, while the
 * others must be present. Implementing Serializable lets the whole record go through Java
 * serialization.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * With Moshi's Kotlin support, a missing or null value for a non-null property such as paymentUrl,
 * returnInfo or one of the lists fails decoding instead of defaulting. registerAt needs a
 * registered ZonedDateTime adapter, while purchasedOn and nextUseOn stay raw strings.
 */
data class RepairKarteEntry(
    @Json(name = "accessory_code") val accessoryCode: List<Int>,
    @Json(name = "accessory_text") val accessoryText: String?,
    val allowance: Int?,
    @Json(name = "bring_store") val bringStore: BringStoreResponse?,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "collect_info") val collectInfo: RepairInfoCollect?,
    @Json(name = "condition_code") val conditionCode: List<Int>,
    @Json(name = "condition_comment") val conditionComment: String?,
    @Json(name = "condition_count") val conditionCount: Int?,
    @Json(name = "contact_tel") val contactTel: String,
    @Json(name = "delivery_method_code") val deliveryMethodCode: Int,
    // isAnsweredEnquete は nullable で返ってくる
    @Json(name = "is_answered_enquete") val isAnsweredEnquete: Boolean?,
    @Json(name = "media_url") val mediaUrl: List<String>,
    @Json(name = "next_use_on") val nextUseOn: String?,
    @Json(name = "payment_url") val paymentUrl: String,
    @Json(name = "purchased_on") val purchasedOn: String?,
    @Json(name = "register_at") val registerAt: ZonedDateTime,
    @Json(name = "repair_num") val repairNum: String,
    @Json(name = "repair_place_code") val repairPlaceCode: Int,
    @Json(name = "request_type_code") val requestTypeCode: Int,
    @Json(name = "return_info") val returnInfo: RepairInfoReturn,
    @Json(name = "service_center") val serviceCenter: ServiceCenter?,
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "status_name") val statusName: String,
    @Json(name = "usage_num_code") val usageNumCode: Int?,
) : Serializable
