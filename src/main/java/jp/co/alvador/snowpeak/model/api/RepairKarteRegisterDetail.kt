/*
 * One error entry that pairs the error_detail text with a member string; neither is nullable.
 */
package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json
import java.io.Serializable

data class RepairKarteRegisterDetail(
        @Json(name = "error_detail") val errorDetail: String,
        val member: String
): Serializable
