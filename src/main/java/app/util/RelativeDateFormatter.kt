/*
 * Day counts use Tokyo calendar days, while every yyyy.MM.dd fallback is printed in the system
 * default zone through one shared formatter.
 */
package app.util

import android.content.Context
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * 日付表示用フォーマッタ
 */
object RelativeDateFormatter {
    /**
     * 対象の日付と現在の日付の日数差が0〜3日の場合は文字列で返し、
     * 上記いずれでもない場合はyyyy.MM.ddの形式で返す
     */
    fun formatRelative(at: ZonedDateTime, current: ZonedDateTime, context: Context): String {
        // When at.isAfter(current) holds, the plain yyyy.MM.dd form is returned and no day difference is
        // computed.
        return if (at.isAfter(current)) {
            at.format(formatter)
        } else {
            // 日本時間に揃えて日付の差分を求める
            val zoneId = ZoneId.of("Asia/Tokyo")
            // Despite the Utc names, both values are in the Tokyo zone, so truncation below cuts
            // at Tokyo midnight.
            val currentUtc = current.withZoneSameInstant(zoneId)
            val atUtc = at.withZoneSameInstant(zoneId)

            // 基準日の決定 同じ日付であれば当日となる
            val day = ChronoUnit.DAYS.between(
                atUtc.truncatedTo(ChronoUnit.DAYS),
                currentUtc.truncatedTo(ChronoUnit.DAYS),
            )

            // 基準日から日付表記を決定
            when (day) {
                // Calendar days, not elapsed hours: 23:30 on the 1st against 00:10 on the 2nd
                // gives 1. Day 0 uses one resource; 1 to 3 pass the count into another.
                0L -> context.getString(2131952434)
                1L -> context.getString(2131951818, 1)
                2L -> context.getString(2131951818, 2)
                3L -> context.getString(2131951818, 3)
                else -> at.format(formatter)
            }
        }
    }

    private val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault())
}
