package com.server.auditor.ssh.client.ui.connections.data

import com.server.auditor.ssh.client.models.ActiveConnection

/** What quick connect made of the typed text: the connection to open, or why there is none. */
data class QuickConnectResult(
    val isValid: Boolean,
    val connection: ActiveConnection? = null,
    val errorMessage: String? = null,
)
