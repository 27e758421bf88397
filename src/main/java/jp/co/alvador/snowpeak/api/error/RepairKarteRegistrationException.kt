/*
 * Exception carrying the per-field detail list of a repair karte registration response; the
 * secondary constructor unwraps the response's errors, and details returns that same list.
 */
package jp.co.alvador.snowpeak.api.error

import jp.co.alvador.snowpeak.model.api.RepairKarteRegister
import jp.co.alvador.snowpeak.model.api.RepairKarteRegisterDetail

class RepairKarteRegistrationException(val errors: List<RepairKarteRegisterDetail>) : Exception() {

    constructor(error: RepairKarteRegister) : this(error.errors)

    /** The detail list, one entry per rejected field. */
    val details: List<RepairKarteRegisterDetail> get() = errors
}
