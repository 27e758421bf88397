package app.util

import Jb.b_2
import android.content.Context
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * 日付表示用フォーマッタ
 */
object RelativeDateFormatter {
    /**
     * 対象の日付と現在の日付の日数差が0〜3日の場合は文字列で返し、
     * 上記いずれでもない場合はyyyy.MM.ddの形式で返す
     */
    fun formatRelative(at: ZonedDateTime, current: ZonedDateTime, context: Context): String {
        // When at.I(current) holds, the plain yyyy.MM.dd form is returned and no day difference is
        // computed.
        return if (at.I(current)) {
            at.E(formatter)
        } else {
            // 日本時間に揃えて日付の差分を求める
            val zoneId = ZoneId.C("Asia/Tokyo")
            // Both times use the same zone, so truncating to days cuts at the same midnight for
            // each.
            val currentUtc = current.T(zoneId)
            val atUtc = at.T(zoneId)

            // 基準日の決定 同じ日付であれば当日となる
            val day = Lb.b_2.DAYS.g(
                atUtc.v0(Lb.b_2.DAYS),
                currentUtc.v0(Lb.b_2.DAYS),
            )

            // 基準日から日付表記を決定
            when (day) {
                // A difference of 0 uses its own string. 1 to 3 pass the count as a format
                // argument. Any other value falls back to yyyy.MM.dd.
                0L -> context.getString(2131952434)
                1L -> context.getString(2131951818, 1)
                2L -> context.getString(2131951818, 2)
                3L -> context.getString(2131951818, 3)
                else -> at.E(formatter)
            }
        }
    }

    private val formatter = b_2.h("yyyy.MM.dd").o(ZoneId.F())
}
