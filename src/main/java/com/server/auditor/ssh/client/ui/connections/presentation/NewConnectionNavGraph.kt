package com.server.auditor.ssh.client.ui.connections.presentation

import kotlinx.serialization.Serializable

/** The new-connection dialog's pages: the list, the serial parameters and the local devices search. */
@Serializable
sealed interface NewConnectionNavGraph {
    @Serializable
    data object NewConnection : NewConnectionNavGraph

    @Serializable
    data object SerialConnectParameters : NewConnectionNavGraph

    @Serializable
    data object BonjourSearch : NewConnectionNavGraph
}
