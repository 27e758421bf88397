/*
 * Contract for storing and returning a customer name string.
 */
package jp.co.alvador.snowpeak.ui.activity

interface CustomerNameHolder {
    fun setCustomerName(customerName: String)

    fun getCustomerName(): String
}
