/*
 * Runs connection attempts one at a time for each kind: terminal sessions, port-forwarding rules
 * and SFTP sessions. Each kind has its own FIFO queue, and the head of that queue is the attempt
 * in progress. A start request adds its item and runs it at once only if the queue was empty;
 * otherwise it waits. Callers must report the end of an attempt through the matching onFinish or
 * onDisconnect method, which removes the head and starts the next item. Before that removal, every
 * onFinish call uses up a pending startOverConnectionType, which is dispatched by its own kind and
 * not by the queue that finished.
 */
package com.valmenex.termius.libtermius.wrappers

import android.content.Context
import app.di.AppLifecycleTracker
import app.di.ServiceContainer
import app.callbacks.IntListener
import app.ime.TerminalSessionListener
import com.valmenex.terminal.sessions.common.base.BaseTerminalSession
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.functions.Function0

object NewConnectionFlowQueue {
    /**
     * The head item is the attempt in progress, and later items wait behind it; the same rule
     * holds for the other two queues.
     */
    private val terminalSessionQueue = ConcurrentLinkedQueue<TerminalSessionQueueItem>()
    private val portForwardingQueue = ConcurrentLinkedQueue<PortForwardingRuleQueueItem>()
    private val sftpQueue = ConcurrentLinkedQueue<SftpQueueItem>()
    /**
     * Read and reset to null by the next onFinish call of any connection kind.
     */
    var startOverConnectionType: TypeOfCurrentConnection? = null

    private fun performStart(connection: Connection, onlySnippet: Boolean, callback: IntListener?) {
        TerminalConnectionManager.startTerminalSession(connection, callback, onlySnippet)
    }

    fun startTerminalSession(connection: Connection, onlySnippet: Boolean, callback: IntListener?) {
        // The queue is checked before adding: null means it was empty, so the new item becomes the
        // head and starts now; otherwise it waits until an onFinish or onDisconnect call moves it
        // up.
        val current = terminalSessionQueue.peek()
        terminalSessionQueue.add(
            TerminalSessionQueueItem(
                id = connection.id,
                hostId = connection.hostId,
                isOnlySnippet = onlySnippet,
                connection = connection,
                callback = callback
            )
        )
        if (current == null) {
            performStart(connection, onlySnippet, callback)
        }
    }

    fun startPortForwarding(id: Long, hostId: Long?, callback: Function0<Unit>) {
        val current = portForwardingQueue.peek()
        portForwardingQueue.add(
            PortForwardingRuleQueueItem(
                id = id,
                hostId = hostId,
                callback = callback
            )
        )
        if (current == null) {
            callback()
        }
    }

    fun startSftpSession(id: Int, hostId: Long?, callback: () -> Unit) {
        val current = sftpQueue.peek()
        sftpQueue.add(
            SftpQueueItem(
                id = id.toLong(),
                hostId = hostId,
                callback = callback
            )
        )
        if (current == null) {
            callback()
        }
    }

    private fun startOverConnection() {
        val startOverConnection = startOverConnectionType
        if (startOverConnection != null) {
            // Reset before dispatching, so each value that is set gets acted on only once.
            startOverConnectionType = null
            when (startOverConnection) {
                is TypeOfCurrentConnection.TerminalConnection -> {
                    startOverTerminalConnection(startOverConnection)
                    return
                }
                is TypeOfCurrentConnection.PortForwardingConnection -> {
                    startOverPortForwardingConnection(startOverConnection)
                    return
                }
                is TypeOfCurrentConnection.SftpConnection -> {
                    startOverSftpConnection(startOverConnection)
                    return
                }
            }
        }
    }

    private fun startOverTerminalConnection(connection: TypeOfCurrentConnection.TerminalConnection) {
        val current = terminalSessionQueue.peek()
        if (current != null) {
            // The head is still the attempt that just finished, because
            // onFinishTerminalSessionConnecting polls it only after this returns; it is enqueued
            // again, marked as a reconnect.
            current.connection.connectionOrigin = Avo.ConnectionOrigin.RECONNECT_HINT
            TerminalConnectionManager.enqueueStartTerminalSession(current.connection, current.callback)
        } else {
            // When the queue is empty, the host is looked up by the start-over's hostId; if no
            // host is found, nothing happens.
            val hostById = ServiceContainer.getInstance().hostMapper2.getHostById(connection.hostId)
            hostById?.let {
                it.connectionOrigin = Avo.ConnectionOrigin.RECONNECT_HINT
                TerminalConnectionManager.enqueueStartTerminalSession(it)
            }
        }
    }

    private fun startOverPortForwardingConnection(connection: TypeOfCurrentConnection.PortForwardingConnection) {
        // Appends the current head item to the tail of the queue again
        val current = portForwardingQueue.peek()
        // Trace: [A] becomes [A, A], the caller's poll leaves [A], and A's callback runs again;
        // [A, B] becomes [A, B, A], and after the poll B runs with A queued behind it.
        if (current != null) {
            portForwardingQueue.add(current)
        }
    }

    private fun startOverSftpConnection(connection: TypeOfCurrentConnection.SftpConnection) {
        val current = sftpQueue.peek()
        if (current != null) {
            sftpQueue.add(current)
            return
        }
        // Only reached with an empty SFTP queue; the connect attempt goes through SessionManager
        // and is not queued here.
        val host = ServiceContainer.getInstance().hostMapper2.getHostById(connection.hostId) ?: return
        SessionManager.getInstance().connectSftpSession(host, object : TerminalSessionListener {
            override fun onSessionConnectFailed(code: Int) {
            }

            override fun onSessionConnected(session: BaseTerminalSession?) {
                // A null session or one that is not a FileSystemSession opens id -1.
                val sessionId = (session as? FileSystemSession)?.sessionId
                val activity = AppLifecycleTracker.currentActivity
                TerminalConnectionManager.openActiveTerminalSession(
                    activity as Context,
                    sessionId?.toInt() ?: -1
                )
            }

            override fun onSessionDisconnected(session: BaseTerminalSession?) {
            }
        })
    }

    fun onFinishTerminalSessionConnecting() {
        // Start-over must run while the finished item is still the head, because it may re-enqueue
        // that item.
        startOverConnection()

        terminalSessionQueue.poll()
        val pool = terminalSessionQueue.peek()
        if (pool != null) {
            performStart(pool.connection, pool.isOnlySnippet, pool.callback)
        }
    }

    fun onFinishPortForwardingConnecting() {
        startOverConnection()

        portForwardingQueue.poll()
        // The next waiting item gets its turn by having its callback invoked.
        val pool = portForwardingQueue.peek() ?: return
        pool.callback()
    }

    fun onDisconnectPortForwardingConnecting(id: Long) {
        val poolFirst = portForwardingQueue.peek()
        // With an empty queue the null id never matches, and removeIf on the empty queue does
        // nothing.
        if (poolFirst?.id == id) {
            portForwardingQueue.poll()
            val pool = portForwardingQueue.peek() ?: return
            pool.callback()
        } else {
            // A waiting item is dropped without starting anything, and every item with that id is
            // removed.
            portForwardingQueue.removeIf { it.id == id }
        }
    }

    fun onFinishSftpConnecting() {
        startOverConnection()

        sftpQueue.poll()
        val pool = sftpQueue.peek() ?: return
        pool.callback()
    }

    fun onDisconnectSftpConnecting(id: Long) {
        val poolFirst = sftpQueue.peek()
        if (poolFirst?.id == id) {
            sftpQueue.poll()
            val pool = sftpQueue.peek() ?: return
            pool.callback()
        } else {
            sftpQueue.removeIf { it.id == id }
        }
    }

    fun terminalSessionQueueSize() = terminalSessionQueue.size

    fun portForwardingQueueSize() = portForwardingQueue.size

    fun sftpQueueSize() = sftpQueue.size

    fun isPortForwardingInQueue(ruleId: Long): Boolean {
        if (portForwardingQueue.isNullOrEmpty()) {
            return false
        }

        // Linear scan by rule id, covering both the head in progress and the waiting items.
        for (it in portForwardingQueue) {
            if (it.id == ruleId) {
                return true
            }
        }

        return false
    }

    fun getPortForwardingQueuedIds(activeSessionIds: List<Int>): List<Int> {
        // Active ids come first, then queued ids in queue order, with duplicates kept; e.g. [1, 2]
        // with queued ids [5] gives [1, 2, 5].
        val queuedIds = portForwardingQueue.map { it.id.toInt() }
        return activeSessionIds + queuedIds
    }

    fun onDisconnectTerminalSession(id: Long) {
        val poolFirst = terminalSessionQueue.peek()
        // If the disconnected id is the head, it is removed and the next terminal item starts;
        // otherwise only waiting copies are removed.
        if (poolFirst?.id == id) {
            terminalSessionQueue.poll()
            val pool = terminalSessionQueue.peek()
            if (pool == null) {
                return
            }
            performStart(pool.connection, pool.isOnlySnippet, pool.callback)
        } else {
            terminalSessionQueue.removeIf { it.id == id }
        }
    }

    fun onCancelAllPortForwarding() {
        // Drops waiting and in-progress items alike, without invoking any callback.
        portForwardingQueue.clear()
    }

    fun onCancelAll() {
        // Clears only the terminal queue; the port-forwarding and SFTP queues are left as they
        // are.
        terminalSessionQueue.clear()
    }
}
