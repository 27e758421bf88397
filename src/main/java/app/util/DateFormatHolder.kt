package app.util

import Jb.b_2
import org.threeten.bp.ZoneId

class DateFormatHolder {
    /**
     * Dot-separated pattern with a four-digit year and two-digit month and day, in the zone from
     * ZoneId.F().
     */
    val formatter: b_2 = b_2.h("yyyy.MM.dd").o(ZoneId.F())
}
