package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the Snippets graph: its start is the snippets and packages list, opened from the vaults dashboard.
 */
@Serializable
sealed interface SnippetsNavGraphRoute {

    @Serializable
    data object SnippetsRoute : SnippetsNavGraphRoute
}
