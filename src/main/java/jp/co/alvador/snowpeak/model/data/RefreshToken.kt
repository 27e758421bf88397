/*
 * Wraps a refresh token string as a CharSequence; EMPTY is a shared zero-length instance.
 */
package jp.co.alvador.snowpeak.model.data

data class RefreshToken(private val rawValue: String) : CharSequence by rawValue {

    companion object {
        val EMPTY = RefreshToken("")
    }

    override fun toString(): String = rawValue
}
