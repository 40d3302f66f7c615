/*
 * Loads a host by id on the IO dispatcher, edits its SSH or Telnet settings and hands the edited
 * host to hostManager.refreshHostTags. Every update method runs in the same order: fetch the host,
 * return silently if it is absent, change the object from safeSshProperties or
 * safeTelnetProperties, assign it back to the host, then refresh. Only updateHostIdentity is gated
 * by evaluateSaveToggle. The port, Mosh and Telnet updates always write.
 */
package app.host

import app.sync.HostMapper2
import app.sync4.HostSaver
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * termiusStorage defaults to the TermiusStorage singleton, so callers only have to pass the two
 * host dependencies.
 */
class HostSettingsUpdater constructor(
    private val hostDBRepository: HostMapper2,
    private val hostManager: HostSaver,
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
) {

    /**
     * Decides whether host changes may be saved. With sync enabled this is allowed when
     * credentials sharing is enabled or the host does not share credentials; otherwise the
     * stored toggle state decides.
     */

    private fun evaluateSaveToggle(host: Host?): Boolean {
        // Defaults to true when the preference was never stored. It only decides the result when
        // sync is off, because the sync branch overwrites it.
        var saveToggleState = termiusStorage.sharedPreferences()
            .getBoolean("connection_flow_save_toggle_state", true)

        if (termiusStorage.isSyncEnabled) {
            // For example, with sharing disabled, a host whose credentialsMode is
            // "no_credentials_sharing" gives true, and a null host gives false.
            saveToggleState = termiusStorage.isCredentialsSharingEnabled
                || (host?.credentialsMode == "no_credentials_sharing")
        }
        return saveToggleState
    }

    suspend fun updateHostIdentity(hostId: Long, identity: Identity) {
        withContext(Dispatchers.IO) {
            // An unknown id ends the call with no write and no error.
            val host = hostDBRepository.getHostById(hostId) ?: return@withContext
            val enableSyncToggle = evaluateSaveToggle(host)
            if (enableSyncToggle) {
                val sshConfig = host.safeSshProperties
                // The identities are merged only when the host already has one and the incoming id
                // is negative. Then only non-null fields overwrite, so an incoming username alone
                // keeps the stored password and key. In every other case, including id 0 or above,
                // the whole identity is replaced.
                if (sshConfig.identity != null && identity.id < 0) {
                    sshConfig.identity?.let {
                        if (identity.username != null) it.username = identity.username
                        if (identity.password != null) it.password = identity.password
                        if (identity.sshKey != null) it.sshKey = identity.sshKey
                    }
                } else {
                    sshConfig.identity = identity
                }
                host.sshProperties = sshConfig
                // When the toggle is false, nothing is assigned or refreshed, so the identity
                // change is dropped.
                hostManager.refreshHostTags(host)
            }
        }
    }

    suspend fun updateHostMoshConfig(hostId: Long, port: Int? = null, moshServerCommand: String? = null) {
        withContext(Dispatchers.IO) {
            val host = hostDBRepository.getHostById(hostId) ?: return@withContext
            val sshConfig = host.safeSshProperties
            if (port != null) {
                sshConfig.port = port
            }

            // Mosh is always switched on. A stored server command is kept, so the
            // moshServerCommand argument only applies when none is stored, and the default string
            // is used only when both are null.
            sshConfig.useMosh = true
            if (sshConfig.moshServerCommand == null) {
                sshConfig.moshServerCommand =
                    moshServerCommand ?: "mosh-server new -s -l LANG=en_US.UTF-8"
            }
            host.sshProperties = sshConfig
            hostManager.refreshHostTags(host)
        }
    }

    suspend fun updateHostSshPort(hostId: Long, port: Int? = null) {
        withContext(Dispatchers.IO) {
            val host = hostDBRepository.getHostById(hostId) ?: return@withContext
            val sshConfig = host.safeSshProperties
            // A null port keeps the stored port, but the host is still reassigned and refreshed.
            if (port != null) {
                sshConfig.port = port
            }
            host.sshProperties = sshConfig
            hostManager.refreshHostTags(host)
        }
    }

    suspend fun updateHostTelnetPort(hostId: Long, port: Int? = null) {
        withContext(Dispatchers.IO) {
            val host = hostDBRepository.getHostById(hostId) ?: return@withContext
            // This follows the same rule as the SSH port: a null port leaves the stored Telnet
            // port unchanged.
            val telnetConfig = host.safeTelnetProperties
            if (port != null) {
                telnetConfig.port = port
            }
            host.telnetProperties = telnetConfig
            hostManager.refreshHostTags(host)
        }
    }

}
