/*
 * LiveData that publishes whether a network is available, refreshing its value from
 * isNetworkAvailable when it gains an active observer.
 */
package com.lanvafen.core.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import com.peltator.cuckoo.base.MyApplication

class InternetDetector : LiveData<Boolean>() {
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {}
    }

    override fun onActive() {
        value = MyApplication.getInstance().isNetworkAvailable()
    }

    /**
     * Nothing is released when observers leave, so the last value stays cached until the next
     * activation.
     */
    override fun onInactive() = Unit

    class NetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {}

        override fun onAvailable(network: Network) { }
    }
}
