/*
 * Abstracts converter-factory creation over the JSON library type T.
 */
package app.json

import retrofit2.Converter

/**
 * Builds the Retrofit converter factory that reads and writes bodies with the given JSON library
 * instance.
 */
interface JsonConverterFactoryBuilder<T> {
    fun build(adapter: T): Converter.Factory
}
