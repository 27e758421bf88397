package jp.co.alvador.snowpeak.model.data

/**
 * State of access token.
 */
enum class AccessTokenState {
    /**
     * When the access token is invalid (not granted).
     */
    NOT_GRANTED,

    /**
     * When the access token is valid (not expired).
     */
    GRANTED,

    /**
     * When the access token is expired.
     */
    EXPIRED;

    /**
     * Whether the state is [EXPIRED].
     */
    val isExpired: Boolean
        get() = this == EXPIRED

    /**
     * Whether the state is [GRANTED].
     */
    val isGranted: Boolean
        get() = this == GRANTED

    /**
     * Whether the state is [NOT_GRANTED].
     */
    val isNotGranted: Boolean
        get() = this == NOT_GRANTED
}
