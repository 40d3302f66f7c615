/*
 * Installs an SSH public key on a remote host by opening an exec session that runs a key-export
 * command, and reports the outcome through ExportCallback. exportKeyToHost stores the id returned
 * by the session manager in activeSessionId, where -1 means no export is in progress. The session
 * listener, clearSessionIfMatches and checkActiveSession each reset that id to -1 before reporting
 * success or failure. Callers pass closing session ids to clearSessionIfMatches and call
 * checkActiveSession to catch a session that no longer has an active connection.
 */
package app.identity

import android.text.TextUtils
import app.di.AppPreferences
import app.hosts.HostConfigurator
import app.ime.TerminalSessionListener
import app.sync.HostMapper2
import app.terminal3.SessionSettings
import com.valmenex.terminal.sessions.common.base.BaseTerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.arch.KeyExportExecCommand
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.models.connections.ConnectionType
import java.util.Locale

/**
 * Owns key-installation (export-to-host) state and logic.
 */
class KeyExportController(
    private val sessionManager: SessionManager,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val hostDBRepository: HostMapper2,
    private val callback: ExportCallback
) {

    interface ExportCallback {
        /** Called when the operation has started. */
        fun onExportStarted()
        /** Called on successful export. */
        fun onExportSucceeded()
        /** Called on failure (session disconnected, host not found, etc.). */
        fun onExportFailed()
    }

    companion object

    /**
     * -1 marks no export in progress; any other value is the id returned by connectExecSession.
     */
    private var activeSessionId: Int = -1

    /** Clear the session if it matches the closing session ID. */
    fun clearSessionIfMatches(sessionId: Int) {
        // The -1 check keeps a closing session id of -1 from reporting a failure when no export is
        // running.
        if (activeSessionId != -1 && activeSessionId == sessionId) {
            activeSessionId = -1
            callback.onExportFailed()
        }
    }

    /** Check whether the active session is still alive; clear if not. */
    fun checkActiveSession() {
        if (activeSessionId != -1) {
            // A null connection for the stored id means the session is gone, so the export is
            // reported as failed here.
            SessionManager.getInstance().getActiveConnection(activeSessionId) ?: run {
                activeSessionId = -1
                callback.onExportFailed()
            }
        }
    }

    suspend fun exportKeyToHost(
        username: String,
        password: String,
        targetUser: String,
        model: SshKeyDBModel,
        hostId: Long
    ) {
        val host = hostDBRepository.getHostById(hostId)
        if (host != null) {
            callback.onExportStarted()
            HostConfigurator.prepareForExport(host)
            host.setConfig(ConnectionType.telnet, null)
            val sessionSettings = SessionSettings(insensitiveKeyValueRepository)
            // Host OS detection and history parsing are turned off for this exec session.
            sessionSettings.isHostOsPermission = false
            sessionSettings.isParseHistoryPermission = false
            // Stored keys get their line breaks stripped before export
            val publicKeyString = if (model.idInDatabase != 0L) {
                model.publicKey.replace("\n", "").replace("\r", "")
            } else {
                // A key whose idInDatabase is 0 keeps its public key text as is, line breaks
                // included.
                model.publicKey
            }
            val command =
                KeyExportExecCommand(targetUser, username, password, publicKeyString, true)
            host.safeSshProperties.useMosh = false
            // The returned id is the value that clearSessionIfMatches and checkActiveSession
            // compare against.
            activeSessionId = sessionManager.connectExecSession(
                host, command, object : TerminalSessionListener {
                    override fun onSessionConnected(session: BaseTerminalSession) {}

                    override fun onSessionDisconnected(session: BaseTerminalSession) {
                        // Success needs both that the command ran and that its response code is 0;
                        // a disconnect before execution, or a response code of 1, counts as
                        // failure.
                        if (command.isExecuted && command.responseCode == 0) {
                            activeSessionId = -1
                            callback.onExportSucceeded()
                        } else {
                            activeSessionId = -1
                            callback.onExportFailed()
                        }
                    }

                    override fun onSessionConnectFailed(sessionId: Int) {
                        // A diagnostic string is built from the command's error fields if an error
                        // message is set, otherwise from a non-zero response code with a message;
                        // either way the export ends as failed.
                        if (!TextUtils.isEmpty(command.errorMessage)) {
                            val info = String.format(
                                Locale.ENGLISH,
                                "Error type=%1\$d; code=%2\$d; message=%3\$s",
                                command.errorType,
                                command.errorCode,
                                command.errorMessage
                            )
                        } else if (command.responseCode != 0 && !TextUtils.isEmpty(command.responseMessage)) {
                            val info = String.format(
                                Locale.ENGLISH,
                                "Response code=%1\$d; message=%2\$s",
                                command.responseCode,
                                command.responseMessage
                            )
                        }
                        activeSessionId = -1
                        callback.onExportFailed()
                    }
                },
                sessionSettings
            )
        } else {
            // When the host is not found, failure is reported without onExportStarted being called
            // first.
            activeSessionId = -1
            callback.onExportFailed()
        }
    }
}
