package app.util

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class DateFormatHolder {
    /**
     * Dot-separated pattern with a four-digit year and two-digit month and day, in the zone from
     * ZoneId.systemDefault().
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.systemDefault())
}
