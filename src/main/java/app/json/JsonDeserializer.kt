/*
 * Turns JSON text into a model. The nested builder makes one such deserializer from a library
 * instance T.
 */
package app.json

/**
 * Parses a JSON text (for example an HTTP error body) into a model. Gives null for a null or
 * empty text or one that does not parse as the type.
 */
interface JsonDeserializer {
    fun <R> deserialize(json: String?, type: Class<R>): R?

    interface Builder<T> {
        // Returns a deserializer bound to the given library instance.
        fun build(adapter: T): JsonDeserializer
    }

    /** The name ApiClient imports; the same type as [Builder]. */
    typealias JsonDeserializerBuilder<T> = Builder<T>
}
