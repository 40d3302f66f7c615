package com.server.auditor.ssh.client.ui.connections.data

import com.server.auditor.ssh.client.fragments.hostngroups.BaseChildrenTask
import com.server.auditor.ssh.client.models.Host

/** A recent connection row: the saved host it opened, its title and the command that opens it again. */
data class RecentConnection(
    val id: Long?,
    override val title: String,
    override val subtitle: String,
    override val connection: Host,
    val lastConnectionId: Long?,
) : BaseChildrenTask.HistoryItem
