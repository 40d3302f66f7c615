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
        val isPrivateCredentialsMode: Boolean = false,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    @Serializable
    data class MelsaLiaParametersRoute(
        val melsaLiaParameters: SshIdHostParameters,
        val isGroupEditing: Boolean,
    ) : KeychainNavGraphRoute

    /** The key generator, for the given vault; from a credentials picker the new key is handed back. */
    @Serializable
    data class GenerateSshKeyRoute(
        val funnelId: String,
        val vaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The SSH key editor: a stored key (id) or a new one with the given fields. */
    @Serializable
    data class EditSshKeyRoute(
        val id: Long?,
        val action: String,
        val label: String,
        val passphrase: String,
        val privateKey: String,
        val publicKey: String,
        val certificate: String,
        val vaultKeyId: VaultKeyId,
        val funnelId: String,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The private key paste screen, opened with the text the key editor could not take. */
    @Serializable
    data class PasteSshKeyRoute(val privateKey: String, val isFromPicker: Boolean) : KeychainNavGraphRoute

    /** The certificate paste screen, opened with the text the key editor could not take. */
    @Serializable
    data class PasteSshCertificateRoute(val certificate: String, val isFromPicker: Boolean) : KeychainNavGraphRoute

    /** The host picker a key is attached to (or exported to) from its editor or the keychain list. */
    @Serializable
    data class KeyHostSelectorRoute(
        val id: Long? = null,
        val sshKeyAttachOnlyId: Long? = null,
        val sshKeyAttachOnlyVaultKeyId: VaultKeyId = VaultKeyId.default,
        val sshKeyAttachOnlyIsBiometric: Boolean = false,
        val isAttachOnly: Boolean = false,
    ) : KeychainNavGraphRoute {
        /** As the keychain list opens it: a key to attach ([sshKeyAttachOnlyId]) or to export ([id]). */
        constructor(id: Long?, sshKeyAttachOnlyId: Long?, sshKeyAttachOnlyVaultKeyId: VaultKeyId, sshKeyAttachOnlyIsBiometric: Boolean) :
            this(id, sshKeyAttachOnlyId, sshKeyAttachOnlyVaultKeyId, sshKeyAttachOnlyIsBiometric, sshKeyAttachOnlyId != null)

        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The export of the key (id) to the host (hostId): its public part added to the host's authorized keys. */
    @Serializable
    data class KeyHostExporterRoute(val id: Long, val hostId: Long) : KeychainNavGraphRoute

    /** The biometric key generator (a key in the device keystore), for the given vault. */
    @Serializable
    data class GenerateBiometricKeyRoute(
        val funnelId: String,
        val vaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The biometric key editor: a stored key (id) with the fields it shows. */
    @Serializable
    data class EditBiometricKeyRoute(
        val id: Long?,
        val label: String,
        val publicKey: String,
        val dateTime: String,
        val certificate: String,
        val funnelId: String,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute

    /** The team's multi-key editor: the multi-key (id) with its name, username, type and vault. */
    @Serializable
    data class EditMultiKeyRoute(
        val id: Long,
        val name: String?,
        val username: String?,
        val type: String?,
        val vaultKeyId: VaultKeyId,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /** The FIDO security key generator, for the given vault. */
    @Serializable
    data class GenerateFidoKeyRoute(
        val funnelId: String,
        val vaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }

    /**
     * The identity editor: a stored identity (id) or a new one in the given vault; from the identity
     * picker the saved identity is handed back.
     */
    @Serializable
    data class EditIdentityRoute(
        val id: Long? = null,
        val targetVaultKeyId: VaultKeyId = VaultKeyId.default,
        val fromIdentitySelect: Boolean = false,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap = mapOf(VaultKeyId.navTypeEntry())
        }
    }
}
