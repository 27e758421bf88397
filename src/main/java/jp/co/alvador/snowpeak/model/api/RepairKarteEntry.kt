package jp.co.alvador.snowpeak.model.api

import Z6.e_2
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * Java serialization of an entry also serializes every nested value, so each property type must be
 * Serializable or writing fails. With no serialVersionUID declared, changing the properties
 * changes the computed one, and copies written earlier fail to read. Equality compares registerAt
 * with its zone, so equal instants in different zones differ.
 */
data class RepairKarteEntry(
    @e_2(name = "accessory_code") val accessoryCode: List<Int>,
    @e_2(name = "accessory_text") val accessoryText: String?,
    val allowance: Int?,
    @e_2(name = "bring_store") val bringStore: BringStoreResponse?,
    @e_2(name = "category_name") val categoryName: String,
    @e_2(name = "collect_info") val collectInfo: RepairInfoCollect?,
    @e_2(name = "condition_code") val conditionCode: List<Int>,
    @e_2(name = "condition_comment") val conditionComment: String?,
    @e_2(name = "condition_count") val conditionCount: Int?,
    @e_2(name = "contact_tel") val contactTel: String,
    @e_2(name = "delivery_method_code") val deliveryMethodCode: Int,
    // isAnsweredEnquete は nullable で返ってくる
    @e_2(name = "is_answered_enquete") val isAnsweredEnquete: Boolean?,
    @e_2(name = "media_url") val mediaUrl: List<String>,
    @e_2(name = "next_use_on") val nextUseOn: String?,
    @e_2(name = "payment_url") val paymentUrl: String,
    @e_2(name = "purchased_on") val purchasedOn: String?,
    @e_2(name = "register_at") val registerAt: ZonedDateTime,
    @e_2(name = "repair_num") val repairNum: String,
    @e_2(name = "repair_place_code") val repairPlaceCode: Int,
    @e_2(name = "request_type_code") val requestTypeCode: Int,
    @e_2(name = "return_info") val returnInfo: RepairInfoReturn,
    @e_2(name = "service_center") val serviceCenter: ServiceCenter?,
    @e_2(name = "status_code") val statusCode: Int,
    @e_2(name = "status_name") val statusName: String,
    @e_2(name = "usage_num_code") val usageNumCode: Int?,
) : Serializable
