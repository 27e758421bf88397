/*
 * Builds the app's Moshi configuration on first use and hands it out through the container's
 * builder. The date adapters are wrapped with nullSafe so that JSON null reads as null. The
 * fallback enum factory is asked before the built-in enum adapter, and the reflective Kotlin
 * factory is asked last.
 */
package app.json.impl

import app.json.JsonAdapterContainer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/**
 * The Moshi instance for the API models in jp.co.alvador.snowpeak.model.api: Kotlin data classes
 * read by reflection (no @JsonClass), with `@Json(name = ...)` names, nullable and default fields,
 * threetenbp date-time fields in ISO format, and enums with a `Fallback` constant that take it for
 * unknown values.
 */
class JsonAdapterContainerImpl @Inject constructor() : JsonAdapterContainer<Moshi> {

    /**
     * Each container instance holds one anonymous builder; because the class has no scope
     * annotation, each injection gets its own.
     */
    override val builder: JsonAdapterContainer.Builder<Moshi> = object : JsonAdapterContainer.Builder<Moshi> {
        // by lazy builds the Moshi instance on the first read and returns that same instance
        // afterwards. The default mode is synchronized, so concurrent first reads share one
        // instance.
        override val jsonAdapter: Moshi by lazy {
            // Moshi asks factories in the order they were added, so the date adapters and the enum
            // wrapper answer before Moshi's built-ins.
            Moshi.Builder()
                .add(ZonedDateTime::class.java, ZonedDateTimeAdapter().nullSafe())
                .add(LocalDateTime::class.java, LocalDateTimeAdapter().nullSafe())
                .add(LocalDate::class.java, LocalDateAdapter().nullSafe())
                .add(FallbackEnumAdapterFactory)
                // Last, so the adapters above and Moshi's built-in ones come first.
                .addLast(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
