/*
 * Checks on an IO coroutine whether the active network is connected, then calls the callback on
 * the main thread with that Boolean as its receiver.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun checkConnectivity(crossinline callback: Boolean.() -> Unit) {
    val context = TermiusApplication.getAppContext()
    CoroutineScope(Dispatchers.IO).launch {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        withContext(Dispatchers.Main) {
            // No active network is reported as false.
            callback(networkInfo?.isConnected ?: false)
        }
    }
}
