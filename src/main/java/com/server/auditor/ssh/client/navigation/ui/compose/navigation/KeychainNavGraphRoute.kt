package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * The destinations of the Keychain graph: its start is the keys, identities and certificates list, opened from the vaults dashboard.
 */
@Serializable
sealed interface KeychainNavGraphRoute {

    @Serializable
    data object KeychainRoute : KeychainNavGraphRoute
}
