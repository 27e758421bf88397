/*
 * Binds the JSON adapter container, converter factory builder and deserializer builder interfaces,
 * each parameterized by ReflectTarget, to their implementations, and exposes
 * SnowPeakApiClient<ReflectTarget> as SnowPeakApi2. All four methods return the injected instance
 * unchanged; the type argument is part of each binding key, so consumers must request the
 * ReflectTarget form.
 */
package app.di2

import app.api.SnowPeakApi2
import app.api.SnowPeakApiClient
import app.json.JsonAdapterContainer
import app.json.JsonConverterFactoryBuilder
import app.json.JsonDeserializer
import app.json.impl.JsonAdapterContainerImpl
import app.json.impl.JsonConverterFactoryImpl
import app.json.impl.JsonDeserializerImpl
import app.reflect.ReflectTarget
import dagger.Module
import dagger.Provides

@Module
class PagerModule {
    @Provides
    fun bindFirstPager(impl: JsonAdapterContainerImpl): JsonAdapterContainer<ReflectTarget> = impl

    @Provides
    fun bindSecondPager(impl: JsonConverterFactoryImpl): JsonConverterFactoryBuilder<ReflectTarget> = impl

    /**
     * The nested Builder types are bound here, not the deserializers themselves.
     */
    @Provides
    fun bindThirdPager(impl: JsonDeserializerImpl.Builder): JsonDeserializer.Builder<ReflectTarget> = impl

    @Provides
    fun bindDataStoreCache(impl: SnowPeakApiClient<ReflectTarget>): SnowPeakApi2 = impl
}
