/*
 * Builds tap_alliance_cf_read_qr_on_map, passing only its name to BaseEvent.
 */
package analytics.event

/**ポイントQR読み取り失敗時/連携地図画面でQR読み取りタップ　のView */
internal class TapAllianceCfReadQrOnMapEvent : BaseEvent(
        eventName = "tap_alliance_cf_read_qr_on_map"
) {
    companion object
}
