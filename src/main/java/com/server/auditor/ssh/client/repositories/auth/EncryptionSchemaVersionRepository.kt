package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * The encryption scheme of the account's vault: "v5" once the account holds its personal key pair
 * (the new crypto), else none.
 */
class EncryptionSchemaVersionRepository(
    private val termiusStorage: TermiusStorage
) {
    fun getVersion(): String? = if (termiusStorage.isNewCryptoMigrated()) "v5" else null
}
