package vaultevents

import com.server.auditor.ssh.client.utils.analytics.Avo

/** A vault change an editor started: what, from where, on which entity, to and from which vault kind. */
data class VaultChangeEvent(
    val action: Avo.ChangeVaultAction,
    val source: Avo.ChangeVaultSource,
    val entity: Avo.Entity,
    val changeVaultId: String,
    val changeToVault: Avo.ChangeToVault,
    val currentVault: Avo.CurrentVault
)
