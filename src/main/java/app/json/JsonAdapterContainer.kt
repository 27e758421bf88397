/*
 * A generic holder that gives the HTTP layer a JSON library instance through a builder, without
 * depending on the library's type.
 */
package app.json

/**
 * Holds the builder of the JSON library instance (T) shared by the converter factory and the
 * error-body deserializer. ApiClient reads `builder.jsonAdapter` once.
 */
interface JsonAdapterContainer<T> {
    val builder: Builder<T>

    interface Builder<T> {
        val jsonAdapter: T
    }
}
