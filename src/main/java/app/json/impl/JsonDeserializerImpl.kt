/*
 * The Moshi implementation of JsonDeserializer. Dagger injects its nested Builder, which binds a
 * deserializer to whatever Moshi instance it is handed.
 */
package app.json.impl

import app.json.JsonDeserializer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject

/**
 * Parses error bodies with the same Moshi instance as the success bodies. A null or blank text, or
 * one that is not JSON of the type, gives null.
 */
class JsonDeserializerImpl(private val moshi: Moshi) : JsonDeserializer {

    override fun <R> deserialize(json: String?, type: Class<R>): R? {
        // Whitespace-only text such as "  " counts as blank and returns null before Moshi is used.
        if (json.isNullOrBlank()) return null
        return try {
            // A malformed text throws JsonEncodingException, which is an IOException. Well-formed
            // JSON of the wrong shape throws JsonDataException. Both cases return null below.
            moshi.adapter(type).fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    class Builder @Inject constructor() : JsonDeserializer.Builder<Moshi> {
        /**
         * Builds a new deserializer on every call.
         */
        override fun build(adapter: Moshi): JsonDeserializer = JsonDeserializerImpl(adapter)
    }
}
