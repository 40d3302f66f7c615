package com.server.auditor.ssh.client.ui.bonjour.domain

import android.app.Application
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.AndroidViewModel
import com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models.HostSuggestion
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import discovery.ServiceDiscoverer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The local devices search: starts [ServiceDiscoverer] when made, and lists each resolved service
 * as a host to connect to (a Telnet service by Telnet on its port, an SSH service by SSH on its
 * port, any other device by SSH on 22), once per address and port. [isSearching] stays true until
 * the scan of the last service type ends.
 */
class DiscoverLocalDevicesViewModel(application: Application) : AndroidViewModel(application) {

    private val searching = MutableStateFlow(true)
    val isSearching: StateFlow<Boolean> = searching.asStateFlow()

    private val hosts = MutableStateFlow<List<HostSuggestion>>(emptyList())
    val foundHosts: StateFlow<List<HostSuggestion>> = hosts.asStateFlow()

    init {
        ServiceDiscoverer(application).startDiscovery(object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {}

            override fun onServiceFound(info: NsdServiceInfo) = addHost(info)

            // The scanner ends with a stop event whose type is empty.
            override fun onDiscoveryStopped(serviceType: String) {
                if (serviceType.isEmpty()) searching.value = false
            }

            override fun onServiceLost(info: NsdServiceInfo) {}

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                searching.value = false
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
        })
    }

    private fun addHost(info: NsdServiceInfo) {
        val address = info.host?.hostAddress ?: return
        val isTelnet = info.serviceType?.contains("_telnet") == true
        val isSsh = info.serviceType?.contains("_ssh") == true
        val port = if (isTelnet || isSsh) info.port else 22
        val connection = ActiveConnection(address).apply {
            alias = info.serviceName
            if (isTelnet) {
                setConfig(ConnectionType.telnet, TelnetProperties().also { it.port = port })
            } else {
                setConfig(ConnectionType.ssh, SshProperties().also { it.port = port })
            }
        }
        val command = "${if (isTelnet) "telnet" else "ssh"} $address -p $port"
        hosts.update { found ->
            if (found.any { it.connection.host == address && it.command == command }) found
            else found + HostSuggestion(connection, info.serviceName ?: address, command)
        }
    }
}
