package com.server.auditor.ssh.client.ui.sshid.data

import kotlinx.serialization.Serializable

/** The nested navigation graphs a host starts at. */
@Serializable
sealed interface AppNavGraph {

    /** The SSH ID setup flow and its details screen. */
    @Serializable
    data object MelsaLiaNavGraph : AppNavGraph
}
