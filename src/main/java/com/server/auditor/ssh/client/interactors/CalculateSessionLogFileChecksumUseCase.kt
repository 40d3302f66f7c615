package com.server.auditor.ssh.client.interactors

import app.config.inheritance.GroupConfigInheritance
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter
import com.server.auditor.ssh.client.models.properties.TelnetProperties

/**
 * The config editors' config interactor: reads what a group hands down to its hosts.
 */
class CalculateSessionLogFileChecksumUseCase(
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter
) {
    /** The Telnet charset the group [groupId] or its nearest parent sets (null: none). */
    fun getCharset(groupId: Long): String? =
        (GroupConfigInheritance(groupDbAdapter = groupDBAdapter, sshConfigDBAdapter = sshConfigDBAdapter, telnetConfigDBAdapter = telnetConfigDBAdapter)
            .resolveProperties(groupId).getTelnetPropertiesData().getProperties() as TelnetProperties).charset
}
