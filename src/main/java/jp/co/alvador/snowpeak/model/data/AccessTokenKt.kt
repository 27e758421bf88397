@file:JvmName("AccessTokenKt")

package jp.co.alvador.snowpeak.model.data

import java.util.Date

/**
 * Whether [state] is [AccessTokenState.NOT_GRANTED].
 */
val AccessToken.isInvalid: Boolean
    get() = length == 0

/**
 * Whether [state] is not [AccessTokenState.EXPIRED].
 */
fun AccessToken.isNotExpired(date: Date = Date()): Boolean =
    expiresIn.after(date)

/**
 * Whether [state] is [AccessTokenState.GRANTED].
 */
val AccessToken.isGranted: Boolean
    get() = state.isGranted

/**
 * Whether [state] is either [AccessTokenState.GRANTED] or [AccessTokenState.EXPIRED].
 */
val AccessToken.isGrantedOrExpired: Boolean
    get() = when (state) {
        // There is no else branch, so adding a state stops compilation here until it is handled.
        AccessTokenState.NOT_GRANTED -> false
        AccessTokenState.GRANTED, AccessTokenState.EXPIRED -> true
    }

/**
 * [isGrantedOrExpired] for the callers that ask it as a call.
 */
@JvmName("isGrantedOrExpiredNow")
fun AccessToken.isGrantedOrExpired(): Boolean = isGrantedOrExpired
