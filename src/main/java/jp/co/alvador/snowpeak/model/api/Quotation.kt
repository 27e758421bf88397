/*
 * Quotation with a nullable approval flag, a remark and an integer total, made Java-serializable.
 */
package jp.co.alvador.snowpeak.model.api

import java.io.Serializable

data class Quotation(val approved: Boolean?, val remark: String, val total: Int) : Serializable
