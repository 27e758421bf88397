package jp.co.alvador.snowpeak.model

/**
 * キャンプフィールドの位置情報を表します。
 */
data class CampFieldLocation(
    /**
     * 緯度: GPS による表現
     *
     * 10進表記の緯度= 00.00000度
     *
     * @see 「DD.DDDDD」Decimal degrees（10進法の度）
     */
    val latitude: Double,
    /**
     * 経度: GPS による表現
     *
     * 10進表記の経度= 00.00000度
     *
     * @see 「DD.DDDDD」Decimal degrees（10進法の度）
     */
    val longitude: Double,
)
