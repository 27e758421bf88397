package jp.co.alvador.snowpeak.ui.qrcode.data

import Z6.e_2

/**
 * Annotation names stay snake_case while properties are camelCase; keep both when renaming.
 */
data class CheckInCampFieldQrCode(
    @e_2(name = "camp_field_id") val campFieldId: String,
    @e_2(name = "code") val code: String
)
