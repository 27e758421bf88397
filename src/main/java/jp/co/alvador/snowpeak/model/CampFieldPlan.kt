package jp.co.alvador.snowpeak.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * キャンプフィールドに紐づくプランを表すモデルです。
 */
@Parcelize
data class CampFieldPlan(
    /**
     * プランの一意な識別子
     */
    val id: CampFieldPlanId,
    /**
     * プランの名前
     */
    val name: String,
) : Parcelable
