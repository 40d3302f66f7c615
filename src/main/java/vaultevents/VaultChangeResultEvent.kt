package vaultevents

import com.server.auditor.ssh.client.utils.analytics.Avo

/** A vault change that completed, under the id its start was tracked with. */
data class VaultChangeResultEvent(
    val action: Avo.ChangeVaultAction,
    val changeVaultId: String,
    val entity: Avo.Entity,
    val source: Avo.ChangeVaultSource
)
