/*
 * Holds the body of a repair request, with snake_case JSON keys mapped onto Kotlin properties by
 * Moshi's @Json annotations, and Serializable so the whole object can go through Java
 * serialization. All properties are var, so a caller can fill them in one at a time after building
 * it with defaults. hasBringStore looks only at whether bringStoreId is non-null.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Defaults keep returnInfo non-null: it starts as blank strings with prefecture 0. conditionCount
 * and requestContactEmail are nullable but start as 0 and false, not null.
 */
data class RepairInfoPost(
    var accessory: MutableList<Int> = mutableListOf(),
    @Json(name = "accessory_text")
    var accessoryText: String = "",
    var allowance: Int? = null,
    @Json(name = "bring_store_id")
    var bringStoreId: Int? = null,
    @Json(name = "category_code")
    var categoryCode: String? = null,
    @Json(name = "collect_info")
    var collectInfo: RepairInfoCollect? = null,
    @Json(name = "condition_code")
    var conditionCode: MutableList<Int>? = null,
    @Json(name = "condition_comment")
    var conditionComment: String? = null,
    @Json(name = "condition_count")
    var conditionCount: Int? = 0,
    @Json(name = "contact_tel")
    var contactTel: String = "",
    @Json(name = "delivery_method_code")
    var deliveryMethodCode: Int = DELIVERY_METHOD_CODE_INITIAL_VALUE,
    var media: MutableList<RepairInfoMediaDetail>? = null,
    @Json(name = "next_use_on")
    var nextUseOn: String? = null,
    @Json(name = "product_code")
    var productCode: String? = null,
    @Json(name = "purchase_on")
    var purchaseOn: String? = null,
    @Json(name = "request_contact_email")
    var requestContactEmail: Boolean? = false,
    @Json(name = "request_type_code")
    var requestTypeCode: Int = REQUEST_TYPE_CODE_INITIAL_VALUE,
    @Json(name = "return_info")
    var returnInfo: RepairInfoReturn = RepairInfoReturn("", "", "", "", "", 0, ""),
    @Json(name = "usage_num_code")
    var usageNumCode: Int? = null
): Serializable {

    /** A store to bring the item to has been chosen. */
    fun hasBringStore(): Boolean = bringStoreId != null

    ////////////////////////////////////////////
    // Companion
    ////////////////////////////////////////////
    companion object {
        /**
         * These constants are the defaults for requestTypeCode and deliveryMethodCode, and both
         * are 0.
         */
        const val REQUEST_TYPE_CODE_INITIAL_VALUE = 0
        const val DELIVERY_METHOD_CODE_INITIAL_VALUE = 0
    }

}
