package hostconfig

import app.config.inheritance.GroupConfigInheritance
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties
import com.server.auditor.ssh.client.models.properties.SshProperties

/**
 * Puts a host's groups' SSH settings into a host that leaves them unset, as the group tree resolves
 * them (`GroupConfigInheritance`: the nearest group up the tree that sets a value gives it; each
 * value keeps the title of the group it came from): port, charset, colour scheme, identity (or the
 * missing username, password, key or SSH ID mode of the host's own unsaved identity), startup snippet, proxy,
 * environment variables, agent forwarding and Mosh.
 */
object HostConfigurator {
    @JvmStatic
    fun configure(connection: Connection) {
        val host = connection as? Host ?: return
        val group = host.group ?: return
        val resolved = GroupConfigInheritance().resolveProperties(group.idInDatabase)
            .getSshPropertiesData().getProperties() as SshProperties
        val ssh = host.safeSshProperties
        mergeCommon(ssh, resolved)
        if (ssh.startupSnippet == null && resolved.startupSnippet != null) {
            ssh.setStartupSnippetAndSource(resolved.startupSnippet, resolved.startupSnippetData.sourceName)
        }
        if (ssh.proxy == null && resolved.proxy != null) {
            ssh.setProxyAndSource(resolved.proxy, resolved.proxyData.sourceName)
        }
        if (ssh.environmentVariables.isNullOrEmpty() && resolved.environmentVariables != null) {
            ssh.setEnvironmentVariablesAndSource(resolved.environmentVariables, resolved.environmentVariablesData.sourceName)
        }
        if (ssh.isUseAgentForwarding != true && resolved.isUseAgentForwarding == true) {
            ssh.setUseAgentForwardingAndSource(true, resolved.useAgentForwardingData.sourceName)
        }
        if (!ssh.isUseMosh && resolved.isUseMosh) {
            ssh.setUseMosh(true)
            ssh.setMoshServerCommandAndSource(resolved.moshServerCommand, resolved.moshServerCommandData.sourceName)
        }
    }

    @JvmStatic
    fun apply(host: Host) = configure(host)

    /** The settings SSH and Telnet share: port, charset, colour scheme and identity. */
    internal fun mergeCommon(own: ConnectionRemoteProperties, resolved: ConnectionRemoteProperties) {
        if (own.port == null && resolved.port != null) {
            own.setPortAndSource(resolved.port, resolved.portInheritanceData.sourceName)
        }
        if (own.charset == null && resolved.charset != null) {
            own.setCharsetAndSource(resolved.charset, resolved.charsetData.sourceName)
        }
        if (own.colorScheme == null && resolved.colorScheme != null) {
            own.setColorSchemeAndSource(resolved.colorScheme, resolved.colorSchemeData.sourceName)
        }
        val groupIdentity: Identity = resolved.identity ?: return
        val identity = own.identity
        if (identity == null) {
            own.setIdentityAndSource(groupIdentity.copy(), resolved.identityData.sourceName)
            return
        }
        // A keychain identity stays as it is; a host's own one takes what it leaves empty.
        if (identity.isVisible || groupIdentity.isVisible) return
        val source = resolved.identityData.sourceName
        if (identity.username.isNullOrEmpty() && !groupIdentity.username.isNullOrEmpty()) {
            identity.setUsernameAndSource(groupIdentity.username, groupIdentity.usernameData.sourceName ?: source)
        }
        if (identity.password.isNullOrEmpty() && !groupIdentity.password.isNullOrEmpty()) {
            identity.setPasswordAndSource(groupIdentity.password, groupIdentity.passwordData.sourceName ?: source)
        }
        if (identity.sshKey == null && identity.melsaLiaMode == null && groupIdentity.sshKey != null) {
            identity.setSshKeyAndSource(groupIdentity.sshKey, groupIdentity.sshKeyData.sourceName ?: source)
        }
        if (identity.sshKey == null && identity.melsaLiaMode == null && groupIdentity.sshKey == null && groupIdentity.melsaLiaMode != null) {
            identity.setMelsaLiaModeAndSource(groupIdentity.melsaLiaMode, groupIdentity.melsaLiaModeData.sourceName ?: source)
        }
    }
}

/**
 * The same for Telnet: port, charset, colour scheme and identity of the host's groups.
 */
object TelnetHostConfigurator {
    @JvmStatic
    fun configure(host: Host) {
        val group = host.group ?: return
        val resolved = GroupConfigInheritance().resolveProperties(group.idInDatabase)
            .getTelnetPropertiesData().getProperties()
        HostConfigurator.mergeCommon(host.safeTelnetProperties, resolved)
    }

    @JvmStatic
    fun apply(host: Host) = configure(host)
}
