package app.sync

import com.server.auditor.ssh.client.synchronization.api.models.EncryptionKeyApiModel

/** A vault's encryption key, as the keys list names it. */
typealias EncryptionKeysResponse = EncryptionKeyApiModel
