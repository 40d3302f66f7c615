package com.valmenex.termius.libtermius

import app.di.ServiceContainer
import app.session3.SessionRegistry
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.valmenex.termius.libtermius.wrappers.SessionManager
import org.apache.sshd.common.config.keys.PublicKeyEntry

/**
 * Opens an SFTP session of the program's SessionManager to this loopback server (its host key
 * known, password sign-in) and gives the session's key in SessionRegistry (a key that was not
 * there before, so an earlier test's session is not taken for it). A session an earlier failed test
 * left open is closed first: each test's session ids start again at 1, as a new process's do.
 */
fun LoopbackSshServer.connectSftpSession(): Long {
    SessionManager.getInstance().disconnectAllSftpSessions()
    val before = SessionRegistry.instance.sftpHolderKeys.toSet()
    val hostKey = sshd.keyPairProvider.loadKeys(null).first().public
    ServiceContainer.getInstance().knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${port()}", PublicKeyEntry.toString(hostKey)))
    val ssh = SshProperties().apply {
        port = this@connectSftpSession.port()
        identity = Identity(LoopbackSshServer.USER, LoopbackSshServer.PASSWORD, null, false)
    }
    SessionManager.getInstance().connectSftpSession(Host("127.0.0.1", "loopback", ssh), object : app.ime.TerminalSessionListener {
        override fun onSessionConnectFailed(prevConnectionSessionState: Int) {}
    })
    return LoopbackSshServer.waitFor("SFTP holder") { SessionRegistry.instance.sftpHolderKeys.firstOrNull { it !in before } }!!.toLong()
}
