package providers

import app.config.inheritance.GroupConfigInheritance
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties

/**
 * The settings a group hands down to the hosts in it, merged up its tree.
 */
object ConnectionPropertiesProvider {

    /** The Telnet settings of the group [groupId] and its parents (the nearest group's value wins). */
    @JvmStatic
    fun getTelnetProperties(groupId: Long): TelnetProperties =
        GroupConfigInheritance().resolveProperties(groupId).getTelnetPropertiesData().getProperties() as TelnetProperties

    /** The SSH settings of the group [groupId] and its parents (the nearest group's value wins). */
    @JvmStatic
    fun getSshProperties(groupId: Long): SshProperties =
        GroupConfigInheritance().resolveProperties(groupId).getSshPropertiesData().getProperties() as SshProperties
}
