/*
 * A Moshi adapter factory that wraps the built-in enum adapter so that a rejected value maps to a
 * fallback constant, while writing is left to the wrapped adapter.
 */
package app.json.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * For enums that declare a constant named `Fallback` (model.api Rank, Gender): an unknown JSON
 * value reads as that constant instead of failing the whole response. Known values and other enums
 * go through Moshi's own enum adapter (which honours `@Json(name = ...)`).
 */
internal object FallbackEnumAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Qualified uses are left to other factories; returning null lets Moshi ask the next
        // factory.
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        // Enums without a constant named Fallback are declined. For an enum with constants A and
        // Fallback, the JSON string "Z" later reads as Fallback.
        val fallback = rawType.enumConstants.firstOrNull { (it as Enum<*>).name == "Fallback" } ?: return null
        // nextAdapter skips this factory and the ones before it. The factories after it are the
        // built-ins and then the Kotlin reflection factory, so the delegate is Moshi's built-in
        // enum adapter.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // A JSON null is consumed and returned as null without calling the delegate.
                if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>()
                // The value is read into memory first, so the reader has already moved past it
                // even when the delegate rejects it, and the rest of the document still parses.
                val value = reader.readJsonValue()
                return try {
                    delegate.fromJsonValue(value)
                } catch (e: JsonDataException) {
                    // Only JsonDataException, which the enum adapter throws for an unknown name,
                    // is mapped to Fallback; other exceptions propagate.
                    fallback
                }
            }

            // Writing always goes through the delegate, so Fallback is written under its own name
            // like any other constant.
            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
