package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import kotlinx.serialization.Serializable

/**
 * A host found on the local network (or picked from a suggestion): its protocol ("ssh",
 * "telnet"), name, address and port.
 */
@Serializable
data class NsdSearchResult(
    val type: String?,
    val alias: String?,
    val address: String?,
    val port: Int,
) : java.io.Serializable
