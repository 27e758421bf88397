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

/**
 * All three JSON bindings are typed to ReflectTarget, matching the client below.
 */
class PagerModule {
    fun bindFirstPager(impl: JsonAdapterContainerImpl): JsonAdapterContainer<ReflectTarget> = impl

    fun bindSecondPager(impl: JsonConverterFactoryImpl): JsonConverterFactoryBuilder<ReflectTarget> = impl

    fun bindThirdPager(impl: JsonDeserializerImpl.Builder): JsonDeserializer.Builder<ReflectTarget> = impl

    /**
     * The client's type argument must stay ReflectTarget to agree with the bindings above.
     */
    fun bindDataStoreCache(impl: SnowPeakApiClient<ReflectTarget>): SnowPeakApi2 = impl
}
