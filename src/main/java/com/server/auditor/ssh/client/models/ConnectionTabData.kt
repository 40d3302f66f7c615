package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId
import java.net.URI

/**
 * One open session as the connection tabs show it: its typed id, host icon type, colour scheme
 * name, address and label; only port-forwarding tabs carry a description.
 */
data class ConnectionTabData(
    val typedSessionId: TypedSessionId,
    val osModelType: HostIconUtil.OsModelType,
    val colorScheme: String?,
    val uri: URI?,
    val label: String?,
    val description: String? = null,
)
