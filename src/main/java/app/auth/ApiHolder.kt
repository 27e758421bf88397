/*
 * A mutable slot through which the authenticator reaches the ApiService.
 */
package app.auth

import api.ApiService

/**
 * Breaks the cycle between TokenAuthenticator and the ApiService it refreshes through: ApiClient
 * builds the OkHttp client with the authenticator first and fills [api] once the service exists.
 * Until then [api] is null and the authenticator gives up.
 */
class ApiHolder {
    /**
     * Volatile, so the value set while ApiClient is being built is seen by the authenticator on
     * other threads.
     */
    @Volatile
    var api: ApiService? = null
}
