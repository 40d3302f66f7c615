package com.server.auditor.ssh.client.ui.vaults.data

/** The vault of the specification (null when it names none). */
fun VaultKeyIdSpecification.toVaultKeyId(): VaultKeyId? =
    when (this) {
        is VaultKeyIdSpecification.Specified -> vaultKeyId
        VaultKeyIdSpecification.NotSpecified -> null
    }
