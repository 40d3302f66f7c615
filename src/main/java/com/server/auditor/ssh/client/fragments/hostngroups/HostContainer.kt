package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host

/** A row of the hosts and groups list: a section header, a group or a host. */
abstract class HostContainer {
    /** The list's view type of the row: hosts 0, others their own. */
    open val type: Int get() = 0
}

/** A section title of the list ("Groups", "Hosts"). */
class HeaderItem(val title: String) : HostContainer()

/** A group row; its group carries the count of the hosts nested under it. */
class GroupItem(val group: GroupDBModel) : HostContainer() {
    override val type: Int get() = 1
}

/** A host row, with the number of its open terminal connections and whether they are up. */
class HostItem(
    val host: Host,
    val openConnectionCount: Int = 0,
    val hasDisconnectedConnection: Boolean = false,
    val hasConnectedConnection: Boolean = false,
) : HostContainer() {
    val connection: Host
        get() = host
}

/** A row of the recent connections section. */
abstract class BaseChildrenTask : HostContainer() {
    abstract val historyItem: HistoryItem

    /** The connection a recent row opens, with the texts the row shows. */
    interface HistoryItem {
        val connection: com.server.auditor.ssh.client.models.connections.Connection
        val title: String
        val subtitle: String
    }
}
