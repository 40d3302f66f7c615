package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId

/**
 * How an open connection is shown in the connections list and tabs: the session it stands for.
 */
data class ConnectionStyle(val connection: TypedSessionId)
