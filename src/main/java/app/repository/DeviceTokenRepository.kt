/*
 * Implementers supply the four abstract members. saveToken stores the token that getToken, get and
 * getDeviceToken then return, and saveMetadata likewise feeds getMetadata and current. The token
 * read can be null, while the metadata read is never null.
 */
package app.repository

import jp.co.alvador.snowpeak.model.data.DeviceToken
import jp.co.alvador.snowpeak.model.data.DeviceTokenMetadata

/**
 * The push device token and when it was last refreshed and sent (app/storage/DeviceTokenStore).
 * The members with bodies are other names for the store's four.
 */
interface DeviceTokenRepository {
  fun saveDeviceToken(deviceToken: DeviceToken)

  /** Null until a token has been saved. */
  fun getDeviceToken(): DeviceToken?

  fun saveDeviceTokenMetadata(metaData: DeviceTokenMetadata)

  fun getDeviceTokenMetadata(): DeviceTokenMetadata

  fun saveToken(deviceToken: DeviceToken) = saveDeviceToken(deviceToken)

  fun getToken(): DeviceToken? = getDeviceToken()

  fun get(): DeviceToken? = getDeviceToken()

  fun saveMetadata(metaData: DeviceTokenMetadata) = saveDeviceTokenMetadata(metaData)

  fun getMetadata(): DeviceTokenMetadata = getDeviceTokenMetadata()

  fun current(): DeviceTokenMetadata = getDeviceTokenMetadata()
}
