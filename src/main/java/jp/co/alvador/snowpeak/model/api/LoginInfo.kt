package jp.co.alvador.snowpeak.model.api

import Z6.e_2

/**
 * Both fields are non-null; the e_2 names differ from the property names.
 */
data class LoginInfo(
    @e_2(name = "forgot_password_url") val forgotPasswordURL: String,
    @e_2(name = "sign_up_url") val signUpURL: String,
)
