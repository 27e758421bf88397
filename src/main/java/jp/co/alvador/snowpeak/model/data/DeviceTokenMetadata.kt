package jp.co.alvador.snowpeak.model.data

import java.util.Date

/**
 * Stock of device token metadata.
 *
 * @property refreshedAt Last updated date.
 * @property sentAt Last uploaded date.
 */
data class DeviceTokenMetadata(
    val refreshedAt: Date,
    val sentAt: Date,
)
