package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/** A host to open the hosts graph on, asked for by another screen. */
data class HostSelection(val title: String, val isPersonal: Boolean)
