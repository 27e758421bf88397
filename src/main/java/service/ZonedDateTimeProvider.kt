/*
 * Wraps ZonedDateTime.now() in an injectable class, so whatever is injected decides the time
 * source.
 */
package service

import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * The current date and time in the device's time zone.
 */
class ZonedDateTimeProvider @Inject constructor() {
    fun now(): ZonedDateTime = ZonedDateTime.now()
}
