/*
 * Gives Kotlin code a single object through which to reach the session registry. Each member reads
 * SessionRegistry.INSTANCE again and forwards the call, so this object keeps no state of its own.
 * Three groups are kept apart, each keyed by an int id: terminal holders, host chain and port
 * forwarding sessions, and SFTP holders. Some members are two names for the same registry call.
 */
package app.session3

import app.terminal.TerminalSession
import com.valmenex.termius.libtermius.SshAgentStorage
import com.valmenex.termius.libtermius.wrappers.HostChainSession
import com.valmenex.termius.libtermius.wrappers.PortForwardingSession
import kotlinx.coroutines.flow.StateFlow

/**
 * The session registry as the Kotlin session helpers call it (by its name, as an object): every
 * member hands on to [SessionRegistry.INSTANCE]. Terminal sessions are the registry's holders.
 */
object SessionsStorage {
    /**
     * This is a getter, so every call reads INSTANCE afresh rather than keeping a copy.
     */
    private val registry: SessionRegistry get() = SessionRegistry.INSTANCE

    fun getTerminalSessionsCount(): Int = registry.holderCount

    fun getTerminalSessionIds(): List<Int> = registry.holderKeys

    fun getTerminalSessionEntries(): List<ActiveConnectionHolder> = registry.holderList

    /**
     * Passing null as the default lets a missing id come back as null.
     */
    fun getTerminalSessionEntry(id: Int): ActiveConnectionHolder? = registry.getHolder(id, null)

    /**
     * This is null both when no holder exists for the id and when the holder's session is null.
     */
    fun getTerminalSession(id: Int): TerminalSession? = getTerminalSessionEntry(id)?.session

    fun removeTerminalSession(id: Int) = registry.removeHolder(id)

    /**
     * This does the same as removeTerminalSession.
     */
    fun removeHolder(id: Int) = registry.removeHolder(id)

    fun getSshAgentStorage(): SshAgentStorage? = registry.agentStorage

    fun removeExecSession(id: Int) = registry.removeExecSession(id)

    /**
     * The default is passed to the registry unchanged; when none is given, null is passed.
     */
    fun getHostChainSession(id: Int, defaultSession: HostChainSession? = null): HostChainSession? =
        registry.getHostChainSession(id, defaultSession)

    fun putHostChainSession(id: Int, session: HostChainSession) = registry.putHostChainSession(id, session)

    fun removeHostChainSession(id: Int) = registry.removeHostChainSession(id)

    fun getPortForwardingSession(id: Int): PortForwardingSession? = registry.getPortForwardingSession(id)

    fun removePortForwardingSession(id: Int) = registry.removePortForwardingSession(id)

    val portForwardingSessions: List<Int> get() = registry.portForwardingSessionKeys

    val portForwardingSessionEntries: List<Pair<Int, PortForwardingSession>>
        get() = registry.portForwardingSessionEntries

    fun getSftpSessionEntries(): List<SftpConnectionHolder> = registry.sftpHolders

    /**
     * This returns the same registry list as getSftpSessionEntries.
     */
    fun getSftpHolders(): List<SftpConnectionHolder> = registry.sftpHolders

    fun getSftpHolderKeys(): List<Int> = registry.sftpHolderKeys

    fun getSftpHolder(id: Int): SftpConnectionHolder? = registry.getSftpHolder(id)

    fun putSftpHolder(id: Int, holder: SftpConnectionHolder) = registry.putSftpHolder(id, holder)

    fun removeSftpHolder(id: Int) = registry.removeSftpHolder(id)

    /**
     * Collectors see the SFTP map of ids to holders through the read-only StateFlow type.
     */
    fun getStateFlow(): StateFlow<Map<Int, SftpConnectionHolder>> = registry.stateFlow

    fun clearSftpHolders() = registry.clearSftpHolders()
}
