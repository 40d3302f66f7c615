/*
 * Answers whether the device has a validated Internet connection, either statically for any
 * Context or through an instance holding one application Context.
 */
package com.server.auditor.ssh.client.interactors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkStatus(private val applicationContext: Context) {

    companion object {
        fun hasInternet(context: Context): Boolean {
            // Check if the active network has a validated Internet connection
            return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
                // With no active network, or null capabilities for it, the chain evaluates to null
                // and the result falls back to false.
                activeNetwork?.let {
                    getNetworkCapabilities(it)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                } ?: false
            }
        }

    }

    fun isNetworkAvailable(): Boolean {
        return hasInternet(applicationContext)
    }

}
