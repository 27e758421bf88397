/*
 * Supplies the nullable token used to request the next page.
 */
package jp.co.alvador.snowpeak.model.ui

/**
 * フィード一覧などの表示要求で続きを読み込む場合に必要なトークン
 */
interface HasNextPageToken {
    val next: String?
}
