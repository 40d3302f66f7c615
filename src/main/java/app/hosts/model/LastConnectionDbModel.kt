/*
 * Holds one row of connection history, built either from a live ActiveConnection or from a
 * HistoryApiModel received through sync. Both factory functions fill every constructor field. The
 * live path reads SSH, telnet or local-shell properties, taking the first that is present. The
 * sync path copies API fields and leaves the proxy, device, key and local-host fields null.
 * Derived properties turn the stored strings and ids back into typed values and flags, and
 * fromActiveConnection suspends because it loads the host's tags.
 */
package app.hosts.model

import android.text.TextUtils
import app.session.HostTagsRepository
import app.ssh.ConnectionKt.usesMosh
import app.utils.DateUtils
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.synchronization.api.models.history.HistoryApiModel
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import java.util.Date

/**
 * Immutable record where id 0 and idOnServer -1 are the values that hasId and hasIdOnServer treat
 * as unset. Port defaults to 22 and connectionStatus to the ordinal of ConnectionStatus.unknown.
 * status defaults to 1, while the sync path passes 0.
 */
data class LastConnectionDbModel(
    val id: Long = 0L,
    val idOnServer: Long = -1L,
    val title: String?,
    val username: String?,
    val host: String?,
    val port: Int? = 22,
    val connectionType: String?,
    val connectionStatus: Int = DEFAULT_CONNECTION_STATUS,
    val errorMessage: String?,
    val startupSnippetExpression: String?,
    val colorScheme: String?,
    val charset: String?,
    val localShellPath: String?,
    val localShellArgc: String?,
    val hostOs: String?,
    val isUseMosh: Boolean = false,
    val moshServerCommand: String?,
    val status: Int = 1,
    val deviceId: Long?,
    val proxyType: String?,
    val proxyHost: String?,
    val proxyPort: Int?,
    val proxyUsername: String?,
    val proxyPassword: String?,
    val envVariables: String?,
    val isShared: Boolean = false,
    val _encryptedWith: Long?,
    val hostLocalId: Long?,
    val createdAt: String,
    val updatedAt: String?,
    val timestamp: String?,
    val actorId: Long?,
    val customTags: List<String>,
    val protocol: SessionLogProtocol?,
    val sessionLogFilename: String?,
    val sessionLogFileSecretKey: String?,
    val sessionLogFileStatus: SessionLogFileStatus,
) {

    /**
     * Wraps the raw, possibly null _encryptedWith id in a new VaultKeyId on every read.
     */
    val vaultKeyId: VaultKeyId
        get() = VaultKeyId(_encryptedWith)

    val hasId: Boolean
        get() = id != 0L

    val hasIdOnServer: Boolean
        get() = idOnServer != -1L

    /**
     * Only SSH and telnet entries can be empty here, when hostLocalId is null or 0; every other
     * type reports false. For example, a local-shell entry with a null hostLocalId gives false.
     */
    val isHostLocalIdEmpty: Boolean
        get() = when (resolvedConnectionType) {
            ConnectionType.ssh, ConnectionType.telnet -> hostLocalId == null || hostLocalId == 0L
            else -> false
        }

    /**
     * Parses the stored type string on each read; fromActiveConnection stores
     * activeConnection.type.name, so values round-trip through the enum name.
     */
    val resolvedConnectionType: ConnectionType
        get() = ConnectionType.getConnectionType(connectionType)

    /**
     * Falls back to none for a null or blank name and for any name that is not an OsModelType
     * constant, because valueOf throws IllegalArgumentException on an unknown name.
     */
    val osModelType: HostIconUtil.OsModelType
        get() = if (hostOs.isNullOrBlank()) HostIconUtil.OsModelType.none else {
            try {
                HostIconUtil.OsModelType.valueOf(hostOs)
            } catch (e: IllegalArgumentException) {
                HostIconUtil.OsModelType.none
            }
        }

    companion object {

        /**
         * Stored as an ordinal Int, so changing the order of the ConnectionStatus constants would
         * change how stored rows map back.
         */
        private val DEFAULT_CONNECTION_STATUS = ConnectionStatus.unknown.ordinal

        /**
         * Snapshots a live connection into a new row whose id and idOnServer keep their defaults.
         * The vault key and all session-log values come from the caller, not from the connection.
         */
        suspend fun fromActiveConnection(
            activeConnection: ActiveConnection,
            vaultKeyId: VaultKeyId,
            protocol: SessionLogProtocol?,
            sessionLogFilename: String?,
            sessionLogSecretKey: String?,
            sessionLogFileStatus: SessionLogFileStatus,
        ): LastConnectionDbModel {
            val sshProperties = activeConnection.sshProperties
            val telnetProperties = activeConnection.telnetProperties
            val localProperties = activeConnection.localProperties

            // Values used when no properties object is set: port 22 and null for everything else.
            var username: String? = null
            var port: Int? = 22
            var startupSnippetExpression: String? = null
            var colorScheme: String? = null
            var charset: String? = null
            var localShellPath: String? = null
            var localShellArgc: String? = null
            var moshServerCommand: String? = null

            var proxyType: String? = null
            var proxyHost: String? = null
            var proxyPort: Int? = null
            var proxyUsername: String? = null
            var proxyPassword: String? = null
            var envVariables: String? = null

            // Only the first non-null properties object is read, so SSH properties hide any telnet
            // or local ones. Proxy fields become null when the SSH proxy or its identity is
            // absent.
            if (sshProperties != null) {
                username = sshProperties.user
                port = sshProperties.port
                startupSnippetExpression = sshProperties.startupSnippet?.script
                colorScheme = sshProperties.colorScheme
                charset = sshProperties.charset
                moshServerCommand = sshProperties.moshServerCommand
                proxyType = sshProperties.proxy?.type?.name
                proxyHost = sshProperties.proxy?.host
                proxyPort = sshProperties.proxy?.port
                proxyUsername = sshProperties.proxy?.identity?.username
                proxyPassword = sshProperties.proxy?.identity?.password
                envVariables = sshProperties.environmentVariables
            } else if (telnetProperties != null) {
                username = telnetProperties.user
                port = telnetProperties.port
                colorScheme = telnetProperties.colorScheme
                charset = telnetProperties.charset
            } else if (localProperties != null) {
                localShellPath = localProperties.localPath
                // Joins the arguments with commas, so ["-l", "-i"] becomes "-l,-i". A null or
                // empty list stores null rather than an empty string.
                localShellArgc = if (!localProperties.localArgv.isNullOrEmpty()) {
                    TextUtils.join(",", localProperties.localArgv)
                } else {
                    null
                }
                // Local shells store an empty username and a null port instead of the defaults of
                // null and 22.
                username = ""
                port = null
            }

            // Reads the actor id from app storage and converts it with toLong, giving null when
            // storage returns none.
            val actorId = TermiusStorage.getInstance().getActorId()?.toLong()
            // Looks up tags by the host's local id and keeps only their titles.
            val customTags = HostTagsRepository().getTagsForHost(activeConnection.hostId).map { it.title }

            // createdAt turns the connection's creation time in epoch milliseconds into a Date,
            // and timestamp uses the current time; both are formatted with
            // DateUtils.formatDbDateTime. updatedAt stays null, and hostOs always holds an
            // OsModelType name, which osModelType can parse back.
            return LastConnectionDbModel(
                title = activeConnection.alias,
                username = username,
                host = activeConnection.host,
                port = port,
                connectionType = activeConnection.type.name,
                connectionStatus = activeConnection.connectionStatus.ordinal,
                errorMessage = activeConnection.errorMessage,
                startupSnippetExpression = startupSnippetExpression,
                colorScheme = colorScheme,
                charset = charset,
                localShellPath = localShellPath,
                localShellArgc = localShellArgc,
                hostOs = activeConnection.osModelType.name,
                isUseMosh = usesMosh(activeConnection),
                moshServerCommand = moshServerCommand,
                deviceId = Long.MIN_VALUE,
                proxyType = proxyType,
                proxyHost = proxyHost,
                proxyPort = proxyPort,
                proxyUsername = proxyUsername,
                proxyPassword = proxyPassword,
                envVariables = envVariables,
                _encryptedWith = vaultKeyId.id,
                hostLocalId = activeConnection.hostId,
                createdAt = DateUtils.formatDbDateTime(Date(activeConnection.createdAt)),
                updatedAt = null,
                timestamp = DateUtils.formatDbDateTime(Date()),
                actorId = actorId,
                customTags = customTags,
                protocol = protocol,
                sessionLogFilename = sessionLogFilename,
                sessionLogFileSecretKey = sessionLogSecretKey,
                sessionLogFileStatus = sessionLogFileStatus,
            )
        }

        /**
         * Builds a row from a synced history entry. A missing port becomes 22, a missing mosh flag
         * false and missing tags an empty list. status is 0 and the session-log status is NONE.
         * Fields the API model does not carry stay null and createdAt is empty. The session-log
         * filename and key are null when sessionLogData is absent.
         */
        fun fromHistoryApiModel(historyApiModel: HistoryApiModel): LastConnectionDbModel {
            return LastConnectionDbModel(
                title = historyApiModel.title,
                username = historyApiModel.userName,
                host = historyApiModel.host,
                port = historyApiModel.port ?: 22,
                connectionType = historyApiModel.connectionType,
                connectionStatus = historyApiModel.connectionStatus,
                errorMessage = historyApiModel.errorMessage,
                startupSnippetExpression = historyApiModel.startupCommand,
                colorScheme = historyApiModel.colorScheme,
                charset = historyApiModel.charset,
                localShellPath = historyApiModel.localShellPath,
                localShellArgc = historyApiModel.localShellArgc,
                hostOs = historyApiModel.hostOsName,
                isUseMosh = historyApiModel.isUseMosh ?: false,
                moshServerCommand = historyApiModel.moshServerCommand,
                status = 0,
                deviceId = null,
                proxyType = null,
                proxyHost = null,
                proxyPort = null,
                proxyUsername = null,
                proxyPassword = null,
                envVariables = historyApiModel.environmenVariables,
                _encryptedWith = null,
                hostLocalId = null,
                createdAt = "",
                updatedAt = null,
                timestamp = null,
                actorId = null,
                customTags = historyApiModel.tags ?: emptyList(),
                protocol = null,
                sessionLogFilename = historyApiModel.sessionLogData?.filename,
                sessionLogFileSecretKey = historyApiModel.sessionLogData?.secretKey,
                sessionLogFileStatus = SessionLogFileStatus.NONE,
            )
        }
    }
}
