/*
 * Reports whether the device has an active network, using NetworkCapabilities on API 23 and above
 * and the older NetworkInfo type check below that. Any exception makes it report false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetConnected(): Boolean {
    var result = false
    try {
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing service, no active network or no capabilities all return false before any
            // transport check.
            val capabilities = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return false
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
            }
            // any other active network still counts as connected
            result = true
        } else {
            // Below API 23 only Wi-Fi and mobile return true. Any other type, such as Ethernet,
            // falls through with result still false.
            val netInfo = cm?.activeNetworkInfo ?: return false
            if (netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return true
            }
        }
    } catch (ignore: Exception) {
    }
    // This is true only on the API 23+ path; after a caught exception or an unmatched legacy type
    // it is still false.
    return result
}
