/*
 * Serializable holder for a list of RepairKarteRegisterDetail errors, which are also Serializable.
 */
package jp.co.alvador.snowpeak.model.api

import java.io.Serializable

data class RepairKarteRegister(
        val errors: List<RepairKarteRegisterDetail>
): Serializable
