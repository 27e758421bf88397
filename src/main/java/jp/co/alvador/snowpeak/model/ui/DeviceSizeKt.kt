/*
 * Maps each UI DeviceSize entry one-to-one onto the API entry of the same name.
 */
package jp.co.alvador.snowpeak.model.ui

/**
 * Convert UI model [DeviceSize] to domain model [jp.co.alvador.snowpeak.model.api.DeviceSize].
 */
internal fun DeviceSize.toDomain(): jp.co.alvador.snowpeak.model.api.DeviceSize {
    // This when has no else branch, so adding a DeviceSize entry breaks compilation until the
    // entry is mapped here.
    return when (this) {
        DeviceSize.Small -> jp.co.alvador.snowpeak.model.api.DeviceSize.Small
        DeviceSize.Medium -> jp.co.alvador.snowpeak.model.api.DeviceSize.Medium
        DeviceSize.Large -> jp.co.alvador.snowpeak.model.api.DeviceSize.Large
    }
}
