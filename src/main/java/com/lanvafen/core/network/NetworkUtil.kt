/*
 * Reports whether the active network offers a cellular, Wi-Fi, Ethernet or VPN transport, and
 * returns false when the connectivity service or the network's capabilities are unavailable.
 */
package com.lanvafen.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.peltator.cuckoo.base.MyApplication

fun MyApplication.isNetworkAvailable(): Boolean {
    var result = false
    val connectivityManager: ConnectivityManager? =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    if (connectivityManager != null) {
        // The same system service is fetched a second time, only to read its active network.
        val activeManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeManager?.activeNetwork)
        // Null capabilities leave the result at false.
        if (networkCapabilities != null) {
            // Any one listed transport is enough; another transport, such as Bluetooth, gives
            // false. Only transport presence is checked, not whether the network actually reaches
            // the internet.
            result = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                else -> false
            }
        }
    }
    return result
}
