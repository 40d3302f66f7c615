package hostconfig

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.Connection

/**
 * Puts a group's SSH defaults into a host that leaves them unset: the port of the nearest group
 * up the tree that has an SSH config.
 */
object HostConfigurator {
    @JvmStatic
    fun configure(connection: Connection) {
        val host = connection as? Host ?: return
        if (host.safeSshProperties.port != null) return
        val groups = ServiceContainer.getInstance().groupDBAdapter
        val configs = ServiceContainer.getInstance().sshConfigDBAdapter
        var group: GroupDBModel? = host.group
        while (group != null) {
            val port = group.sshConfigId?.let { configs.getItemByLocalId(it) }?.port
            if (port != null) {
                host.safeSshProperties.port = port
                return
            }
            group = group.parentGroupId?.let { groups.getItemByLocalId(it) }
        }
    }

    @JvmStatic
    fun apply(host: Host) = configure(host)
}

/**
 * The same for Telnet: the port of the nearest group with a Telnet config.
 */
object TelnetHostConfigurator {
    @JvmStatic
    fun configure(host: Host) {
        if (host.safeTelnetProperties.port != null) return
        val groups = ServiceContainer.getInstance().groupDBAdapter
        val configs = ServiceContainer.getInstance().telnetConfigDBAdapter
        var group: GroupDBModel? = host.group
        while (group != null) {
            val port = group.telnetConfigId?.let { configs.getItemByLocalId(it) }?.port
            if (port != null) {
                host.safeTelnetProperties.port = port
                return
            }
            group = group.parentGroupId?.let { groups.getItemByLocalId(it) }
        }
    }

    @JvmStatic
    fun apply(host: Host) = configure(host)
}
