/*
 * Holds a host chain's port-forwarding sessions, session id and connection logger.
 */
package com.valmenex.termius.libtermius.wrappers

import java.util.ArrayList

data class HostChainSession(
    val portForwardingSessions: ArrayList<PortForwardingSession>,
    val sessionId: Int,
    val connectionLogger: ConnectionLogger
)
