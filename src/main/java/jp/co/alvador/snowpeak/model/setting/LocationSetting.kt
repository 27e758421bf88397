/*
 * Holds whether the GPS and network location sources are each enabled.
 */
package jp.co.alvador.snowpeak.model.setting

data class LocationSetting(
    val isGpsEnabled: Boolean,
    val isNetworkEnabled: Boolean
)
