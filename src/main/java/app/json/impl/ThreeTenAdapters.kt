/*
 * Moshi adapters that read and write threetenbp date types as ISO-8601 strings. They are
 * registered with nullSafe, so fromJson never sees a JSON null.
 */
package app.json.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** ISO zoned or offset date-time, e.g. "2020-01-01T09:00:00+09:00" or "2020-01-01T00:00:00Z". */
internal class ZonedDateTimeAdapter : JsonAdapter<ZonedDateTime>() {
    /**
     * A malformed string throws threetenbp's DateTimeParseException, which is not a Moshi
     * exception and propagates out of the read.
     */
    override fun fromJson(reader: JsonReader): ZonedDateTime = ZonedDateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: ZonedDateTime?) {
        // Writes the offset form and drops any region id. For example,
        // 2020-01-01T09:00:00+09:00[Asia/Tokyo] is written as "2020-01-01T09:00:00+09:00".
        writer.value(value?.let(DateTimeFormatter.ISO_OFFSET_DATE_TIME::format))
    }
}

/** ISO local date-time without zone, e.g. "2020-01-01T00:00:00" (startup maintenance window). */
internal class LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {
    /**
     * Text that carries an offset or zone is rejected: "2020-01-01T00:00:00Z" throws.
     */
    override fun fromJson(reader: JsonReader): LocalDateTime = LocalDateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // Seconds are written even when zero, and fractions only when non-zero, so
        // "2020-01-01T00:00:00" round-trips unchanged.
        writer.value(value?.let(DateTimeFormatter.ISO_LOCAL_DATE_TIME::format))
    }
}

/** ISO date, e.g. "1990-04-01" (my-page date_of_birth). */
internal class LocalDateAdapter : JsonAdapter<LocalDate>() {
    /**
     * Only the plain date form parses; "1990-04-01T00:00:00" throws.
     */
    override fun fromJson(reader: JsonReader): LocalDate = LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // Writes the same yyyy-MM-dd form that fromJson reads.
        writer.value(value?.let(DateTimeFormatter.ISO_LOCAL_DATE::format))
    }
}
