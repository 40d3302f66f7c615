package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.serialization.Serializable

/**
 * The destinations of the Keychain graph: its start is the keys, identities and certificates list, opened from the vaults dashboard.
 */
@Serializable
sealed interface KeychainNavGraphRoute {

    @Serializable
    data object KeychainRoute : KeychainNavGraphRoute

    /** The key picker of a host editor: keys of the vault, with or without SSH IDs. */
    @Serializable
    data class SshKeySelectRoute(
        val targetVaultKeyId: VaultKeyId,
        val includeSshIds: Boolean,
        val purpose: SelectPurpose,
    ) : KeychainNavGraphRoute

    @Serializable
    data class MelsaLiaParametersRoute(
        val melsaLiaParameters: SshIdHostParameters,
        val isGroupEditing: Boolean,
    ) : KeychainNavGraphRoute
}
