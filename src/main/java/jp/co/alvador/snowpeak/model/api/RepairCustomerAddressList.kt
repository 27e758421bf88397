/*
 * Wraps the return_info JSON array as a list of customer addresses.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

data class RepairCustomerAddressList(
    @Json(name = "return_info") val returnInfo: List<RepairCustomerAddress>
)
