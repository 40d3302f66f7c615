/*
 * Produces the recent-connections list for display. Stored last connections are combined with the
 * port-forwarding count, then filtered, sorted newest first, deduplicated and capped at five. They
 * are then mapped to used hosts and joined with host records from the host repository. Two
 * hand-written Flow wrappers carry the mapping steps, and each wraps the downstream collector so
 * every upstream list becomes one emitted list. A display command string for each entry is built
 * from connection type, user, host and port.
 */
package app.recent

import app.connections.LastConnectionRepository
import app.di.ServiceLocator
import app.hosts.UsedHostMapper
import app.hosts.model.LastConnectionDbModel
import app.ssh.ConnectionKt.usesMosh
import app.sync.HostMapper2
import com.server.auditor.ssh.client.models.UsedHost
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ui.connections.data.RecentConnection
import java.util.Comparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class RecentConnectionsInteractor(
    private val lastConnectionsRepository: LastConnectionRepository,
    private val hostsDBRepository: HostMapper2
) {

    companion object {
        private const val MAX_ITEMS = 5
        private const val LOCAL_CONNECTION_LABEL = "local connection"
        private const val SERIAL_CONNECTION_LABEL = "serial connection"
    }

    fun recentConnections(): Flow<List<RecentConnection>> {
        val forwards = ServiceLocator
            .getPortForwardingRepository()
            .observeCount()

        val lastConnections = lastConnectionsRepository
            .observeConnections()

        // combine first emits once both sources have emitted, and then again whenever either
        // changes, so filtering reruns on each new connection list or count.
        val filteredHosts = FilteredHostsFlow(
            upstream = combine(
                lastConnections,
                forwards
            ) { list, count -> filterHosts(list, count.toInt()) }
        )

        return RecentConnectionsFlow(filteredHosts)
    }

    private fun filterHosts(
        list: List<LastConnectionDbModel>,
        portForwardsCount: Int
    ): List<LastConnectionDbModel> {
        return list
            .asSequence()
            .filter {
                // Keeps rows with no actor id, an actor id of 0, or an actor id equal to the
                // current port-forwarding count.
                it.actorId == null
                    || it.actorId == 0L
                    || it.actorId!!.toInt() == portForwardsCount
            }
            .filter {
                // Only the literal type strings ssh and telnet pass; rows of any other type are
                // dropped here.
                listOf(
                    "ssh",
                    "telnet"
                ).contains(it.connectionType)
            }
            .sortedWith(HostLabelComparator())
            .distinctBy { "${it.connectionType}_${it.username ?: ""}@${it.host ?: ""}:${it.port}" }
            .take(MAX_ITEMS)
            .toList()
    }

    private class FilteredHostsFlow(
        private val upstream: Flow<List<LastConnectionDbModel>>
    ): Flow<List<UsedHost>> {

        override suspend fun collect(collector: FlowCollector<List<UsedHost>>) {
            upstream.collect(
                FilteredHostsCollector(collector)
            )
        }

        private class FilteredHostsCollector(
            private val downstream: FlowCollector<List<UsedHost>>
        ): FlowCollector<List<LastConnectionDbModel>> {
            override suspend fun emit(value: List<LastConnectionDbModel>) {
                downstream.emit(UsedHostMapper.map(value))
            }
        }
    }

    private inner class RecentConnectionsFlow(
        private val upstream: Flow<List<UsedHost>>
    ) : Flow<List<RecentConnection>> {

        override suspend fun collect(collector: FlowCollector<List<RecentConnection>>) {
            upstream.collect(
                RecentConnectionsCollector(collector)
            )
        }

        private inner class RecentConnectionsCollector(
            private val downstream: FlowCollector<List<RecentConnection>>
        ): FlowCollector<List<UsedHost>> {
            override suspend fun emit(value: List<UsedHost>) {
                // Used hosts whose host id finds no host record are dropped, so the emitted list
                // can be shorter than the filtered one.
                val mapped = value.mapNotNull {
                    hostsDBRepository
                        .getHostById(it.hostId)
                        ?.run {
                            RecentConnection(
                                id,
                                headerText,
                                command(it),
                                this,
                                it.id
                            )
                        }
                }

                downstream.emit(mapped)
            }
        }
    }

    /**
     * For example, an ssh host without mosh, user u, host h and port 22 gives "ssh u@h -p 22".
     * Types other than ssh and telnet get neither a prefix nor a port.
     */
    private fun command(host: UsedHost): String {
        return buildString {
            when {
                // The mosh branch must come before the plain ssh branch, because when takes the
                // first matching condition.
                host.type == ConnectionType.ssh
                    && usesMosh(host) -> append("mosh").append(" ")

                host.type == ConnectionType.ssh ->
                    append("ssh").append(" ")

                host.type == ConnectionType.telnet ->
                    append("telnet").append(" ")
            }

            append(buildHostAddress(host))

            when {
                host.type == ConnectionType.ssh
                    && usesMosh(host) ->
                    append(" -p ").append(host.sshProperties?.port)

                host.type == ConnectionType.ssh ->
                    append(" -p ").append(host.sshProperties?.port)

                host.type == ConnectionType.telnet ->
                    append(" -p ").append(host.telnetProperties?.port)
            }
        }
    }

    private fun buildHostAddress(host: UsedHost): String =
        buildString {
            // The ssh identity's username takes precedence over the telnet one, and the @ is
            // appended only for a non-empty name.
            val username = host.sshProperties?.identity?.username
                ?: host.telnetProperties?.identity?.username
                ?: ""

            if (username.isNotEmpty()) {
                append(username)
                append("@")
            }

            // With no host text, a local or serial connection gets a fixed label instead, checked
            // in that order. Otherwise the address holds only the username part.
            if (host.host.isNotEmpty()) {
                append(host.host ?: "")
            } else if (host.localProperties != null) {
                append(LOCAL_CONNECTION_LABEL)
            } else if (host.serialProperties != null) {
                append(SERIAL_CONNECTION_LABEL)
            }
        }

    // Orders connections descending by timestamp, falling back to creation time
    private class HostLabelComparator : Comparator<LastConnectionDbModel> {

        override fun compare(
            o1: LastConnectionDbModel,
            o2: LastConnectionDbModel
        ): Int {
            // Passing o2 before o1 reverses the ascending order that compareValues gives.
            return compareValues(
                o2.timestamp ?: o2.createdAt,
                o1.timestamp ?: o1.createdAt
            )
        }
    }
}
