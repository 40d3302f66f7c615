package com.server.auditor.ssh.client.keymanager

import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * A team multi-key as the keychain lists it: its name, the username it signs in with and its type;
 * the identity list also keeps its stored passphrase.
 */
data class SshMultiKeyItem(
    val id: Long,
    val name: String?,
    val username: String?,
    val type: String?,
    val vaultKeyId: VaultKeyId?,
    val passphrase: String? = null,
) {
    companion object {
        /** The item of a stored multi-key, with its passphrase. */
        fun create(model: MultiKeyDBModel, passphrase: String): SshMultiKeyItem =
            SshMultiKeyItem(model.idInDatabase, model.name, model.username, null, model.vaultKeyId, passphrase)
    }
}
