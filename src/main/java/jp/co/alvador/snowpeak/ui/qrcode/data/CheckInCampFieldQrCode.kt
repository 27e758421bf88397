/*
 * Moshi-mapped QR payload holding a camp field id and code from JSON keys.
 */
package jp.co.alvador.snowpeak.ui.qrcode.data

import com.squareup.moshi.Json

data class CheckInCampFieldQrCode(
    @Json(name = "camp_field_id") val campFieldId: String,
    @Json(name = "code") val code: String
)
