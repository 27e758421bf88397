/*
 * The Moshi-backed converter factory builder, which Dagger can inject with no arguments.
 */
package app.json.impl

import app.json.JsonConverterFactoryBuilder
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/** Retrofit reads and writes the ApiService bodies with the given Moshi instance. */
class JsonConverterFactoryImpl @Inject constructor() : JsonConverterFactoryBuilder<Moshi> {
    /**
     * Each call wraps the given instance in a new MoshiConverterFactory, which uses that
     * instance's adapters for both request and response bodies.
     */
    override fun build(adapter: Moshi): Converter.Factory = MoshiConverterFactory.create(adapter)
}
