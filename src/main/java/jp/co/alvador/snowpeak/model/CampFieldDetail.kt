package jp.co.alvador.snowpeak.model

/**
 * キャンプフィールドの詳細情報を表します。
 */
data class CampFieldDetail(
    /**
     * キャンプフィールドの ID
     */
    val id: CampFieldId,
    /**
     * キャンプフィールドの位置情報
     */
    val location: CampFieldLocation,
    /**
     * キャンプフィールドの名前
     */
    val name: String,
    /**
     * プラン
     */
    val plans: List<CampFieldPlan>,
    /**
     * メールアドレス
     */
    val email: String? = null,
    /**
     * 電話番号
     */
    val phoneNumber: String? = null,
    /**
     * 郵便番号
     */
    val postalCode: String? = null,
    /**
     * URL文字列
     */
    val url: String? = null,
)
