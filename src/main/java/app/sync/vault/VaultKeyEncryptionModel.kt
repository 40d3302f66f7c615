package app.sync.vault

import com.server.auditor.ssh.client.synchronization.api.models.EncryptionKeyApiModel

/** A vault's encryption key, as the key fetch names it. */
typealias VaultKeyEncryptionModel = EncryptionKeyApiModel
