package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * A snippet package as the lists show it: its label and how many snippets it holds.
 */
data class PackageItem(
    val id: Long,
    val label: String,
    val vaultKeyId: VaultKeyId,
    val isShared: Boolean,
    val count: Int,
) {
    val snippetsCount: Int
        get() = count
}
