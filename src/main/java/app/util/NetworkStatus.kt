/*
 * Tracks connectivity with one flag, seeded from the system when a tracker is built and then
 * overwritten by ConnectivityManager callbacks. isConnected() only reads that flag and never
 * queries the system again.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

interface NetworkStatus {
    fun isConnected(): Boolean

    companion object Factory {
        /**
         * Each call builds a new tracker that registers its own callback.
         */
        fun create(context: Context): NetworkStatus {
            return ConnectivityNetworkStatus(context)
        }


        // デフォルトネットワークの接続状態を保持する。
        // 初期状態を取得後は変化を登録し、取得を繰り返さない
        private class ConnectivityNetworkStatus(context: Context): NetworkStatus {
            private val connectivityManagerLazy: Lazy<ConnectivityManager> = lazy { loadConnectivityManager(context) }

            /**
             * Reading connectivityManager here triggers the lazy lookup during construction. It
             * works because connectivityManagerLazy is declared above and the getter has no
             * backing field.
             */
            private val connected = AtomicBoolean(connectivityManager.isDefaultNetworkActive)

            /**
             * Callbacks arrive on a ConnectivityManager thread, not the reader's, hence the
             * AtomicBoolean; whichever of onAvailable or onLost ran last decides the value.
             */
            private val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    setConnected(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    setConnected(false)
                }
            }

            init {
                // Strictly greater than N, so API 24 itself takes the request-based branch; 25 and
                // up follow the default network.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback)
                } else {
                    // N以下はNetworkRequestで監視する
                    val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
                    connectivityManager.registerNetworkCallback(request, networkCallback)
                }
            }

            private fun loadConnectivityManager(context: Context): ConnectivityManager {
                return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }

            private val connectivityManager: ConnectivityManager
                get() {
                    return connectivityManagerLazy.value
                }

            private fun setConnected(isConnected: Boolean) {
                connected.set(isConnected)
            }

            override fun isConnected(): Boolean {
                return connected.get()
            }
        }
    }
}
