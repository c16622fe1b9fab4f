/*
 * Reports whether the device has an active network, reading NetworkCapabilities on API 23 and
 * above and the older NetworkInfo type below it; any exception yields false.
 */
package com.practice.studymaterial.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetConnected(): Boolean {
    try {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) return false
            // A null capabilities object skips this block and falls through to false; any non-null
            // one returns true, with the Wi-Fi and cellular checks included.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.also {
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                }
                // Any active network with known capabilities counts as connected
                return true
            }
        } else {
            connectivityManager?.activeNetworkInfo?.also {
                // Below API 23, only Wi-Fi or mobile connections count.
                if (it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE) {
                    return true
                }
            }
        }
    } catch (e: Exception) {
    }
    return false
}
