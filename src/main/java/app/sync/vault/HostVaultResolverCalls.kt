package app.sync.vault

import app.hosts.model.VaultKeyDbModel

// The terminal session helper asks HostVaultResolver for a saved host's vault under the name
// another version of it had; this is that name, typed as the Java call's result is.

/** The vault the host with [hostLocalId] is kept in, or null when the host is gone. */
suspend fun HostVaultResolver.execute(hostLocalId: Long): VaultKeyDbModel? =
    resolveVaultForHost(hostLocalId) as VaultKeyDbModel?
