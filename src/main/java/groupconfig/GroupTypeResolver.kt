/*
 * Maps a group's local id to a connection type by which of its SSH and Telnet config ids are set;
 * an id with no stored group yields none.
 */
package groupconfig

import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.connections.ConnectionType

/**
 * The protocols a group sets defaults for: SSH, Telnet, both, or none.
 */
object GroupTypeResolver {
    @JvmStatic
    fun resolve(groupId: Long): ConnectionType {
        val group = ServiceContainer.getInstance().groupDBAdapter.getItemByLocalId(groupId) ?: return ConnectionType.none
        return when {
            // Both ids must be tested first, or a single-protocol branch would match.
            group.sshConfigId != null && group.telnetConfigId != null -> ConnectionType.both_ssh_telnet
            group.sshConfigId != null -> ConnectionType.ssh
            group.telnetConfigId != null -> ConnectionType.telnet
            else -> ConnectionType.none
        }
    }
}
