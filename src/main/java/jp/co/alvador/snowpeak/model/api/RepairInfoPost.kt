package jp.co.alvador.snowpeak.model.api

import reflect.ApiName
import java.io.Serializable

data class RepairInfoPost(
    var accessory: MutableList<Int> = mutableListOf(),
    @ApiName(name = "accessory_text")
    var accessoryText: String = "",
    var allowance: Int? = null,
    @ApiName(name = "bring_store_id")
    var bringStoreId: Int? = null,
    @ApiName(name = "category_code")
    var categoryCode: String? = null,
    @ApiName(name = "collect_info")
    var collectInfo: RepairInfoCollect? = null,
    @ApiName(name = "condition_code")
    var conditionCode: MutableList<Int>? = null,
    @ApiName(name = "condition_comment")
    var conditionComment: String? = null,
    @ApiName(name = "condition_count")
    var conditionCount: Int? = 0,
    @ApiName(name = "contact_tel")
    var contactTel: String = "",
    @ApiName(name = "delivery_method_code")
    var deliveryMethodCode: Int = DELIVERY_METHOD_CODE_INITIAL_VALUE,
    var media: MutableList<RepairInfoMediaDetail>? = null,
    @ApiName(name = "next_use_on")
    var nextUseOn: String? = null,
    @ApiName(name = "product_code")
    var productCode: String? = null,
    @ApiName(name = "purchase_on")
    var purchaseOn: String? = null,
    @ApiName(name = "request_contact_email")
    var requestContactEmail: Boolean? = false,
    @ApiName(name = "request_type_code")
    var requestTypeCode: Int = REQUEST_TYPE_CODE_INITIAL_VALUE,
    @ApiName(name = "return_info")
    var returnInfo: RepairInfoReturn = RepairInfoReturn("", "", "", "", "", 0, ""),
    @ApiName(name = "usage_num_code")
    var usageNumCode: Int? = null
): Serializable {

    ////////////////////////////////////////////
    // Companion
    ////////////////////////////////////////////
    companion object {
        /**
         * Both codes are non-null and start at 0, so a code explicitly set to 0 looks the same as
         * one never set.
         */
        const val REQUEST_TYPE_CODE_INITIAL_VALUE = 0
        const val DELIVERY_METHOD_CODE_INITIAL_VALUE = 0
    }

}
