package com.valmenex.termius.libtermius

import app.di.ServiceContainer
import app.di.ServiceLocator
import app.terminal.TerminalSession
import com.server.auditor.ssh.client.app.TermiusStorage
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * The tests' way into a terminal session: the loopback server's host is saved and the program's
 * connection flow connects it. Returns the session's id and the session once it is connected and
 * the flow heard of the success (so that the next connection may start).
 */
fun connectLoopbackTerminalSession(server: LoopbackSshServer): Pair<Int, TerminalSession> {
    TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
    val db = ServiceContainer.getInstance()
    val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
    val ids = CopyOnWriteArrayList<Int>()
    TerminalConnectionManager.enqueueStartTerminalSession(db.getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
    val session = LoopbackSshServer.waitFor("a connected terminal session") {
        val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
        val status = ServiceLocator.recentConnectionsStore.status
        if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
            NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
    }!!
    return ids[0] to session
}
