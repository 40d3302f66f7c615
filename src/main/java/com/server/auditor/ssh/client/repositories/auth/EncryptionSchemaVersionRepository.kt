package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * The encryption schema of the account's vault, as the account sync stored it from the cloud's
 * feature toggles ("v5" once the account moved to the new crypto); null before the first sync.
 */
class EncryptionSchemaVersionRepository(
    private val termiusStorage: TermiusStorage
) {
    fun getVersion(): String? =
        termiusStorage.insensitiveKeyValueRepository.getString("feature_toggle_encryption_schema", null)
}
