package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import app.hosts.model.VaultKeyDbModel
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer

/**
 * The run hosts picker's empty screen for [HostsSelectFlow]'s reading of a hosts state: none while
 * there are hosts, while they load or when reading them failed; else the plain empty list at the
 * top level, which the picker offers no way to fill.
 */
internal fun ComposeRunSnippetHostsSelectViewModel.determineEmptyScreenState(
    hosts: List<HostContainer>,
    checkedVaults: List<VaultKeyDbModel>,
    hasError: Boolean,
    isLoading: Boolean,
    errorMessage: String?,
): VaultAccess = if (hosts.isNotEmpty() || isLoading || hasError) {
    VaultAccess.InvisibleAccess.instance
} else {
    VaultAccess.DefaultAccess(false, false, "")
}
