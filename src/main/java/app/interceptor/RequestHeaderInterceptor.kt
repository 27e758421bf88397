/*
 * Adds a JSON Accept header only to requests that lack one, and passes all other requests through
 * unchanged.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The code shows no header this interceptor must add (it takes no arguments, so it cannot add the
 * token). It only asks for JSON when the request names no Accept type; the vendor Accept headers
 * of ApiService are left as they are.
 */
class RequestHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any Accept the request already carries wins, even a vendor type.
        if (request.header("Accept") != null) {
            return chain.proceed(request)
        }
        // OkHttp requests are immutable, so a copy carrying the header is built and sent instead.
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
