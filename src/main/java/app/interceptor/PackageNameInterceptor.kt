/*
 * An OkHttp interceptor that puts the package name given at construction on each outgoing request
 * before the request continues down the chain.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's package name to every request as the `X-Package-Name` header. The original header
 * name is unknown; this one is a plain stand-in.
 */
class PackageNameInterceptor(private val packageName: String) : Interceptor {
    /**
     * header() replaces any existing value under that name instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Package-Name", packageName).build())
}
