package jp.co.alvador.snowpeak.model.api

import com.squareup.moshi.Json

/**
 * Both fields are non-null; the @Json names differ from the property names.
 */
data class LoginInfo(
    @Json(name = "forgot_password_url") val forgotPasswordURL: String,
    @Json(name = "sign_up_url") val signUpURL: String,
)
