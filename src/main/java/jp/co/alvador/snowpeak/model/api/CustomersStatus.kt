/*
 * Wrapper holding the customer status value read from the JSON field "status".
 */
package jp.co.alvador.snowpeak.model.api

data class CustomersStatus(
    val status: CustomersStatusValue
)
