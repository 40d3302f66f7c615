package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification

/**
 * The port forwarding host picker's list of the group [currentGroupId]: the hosts screen's list of
 * that level (its subgroups, then the hosts in it), as the picker's view model asks for it.
 */
internal fun HostsScreenRepository.buildScreenState(
    dbResult: HostsScreenRepository.HostScreenDbItems,
    fullContainers: List<HostContainer>,
    currentGroupId: Long?,
    isAdopt: Boolean,
    recentProcessed: Boolean,
    useDoNotSuggestGroup: Boolean,
    useDoNotSuggestTag: Boolean,
    isRestricted: Boolean?,
    vaultAccessSpecification: VaultKeyIdSpecification,
    allSharedVaults: List<VaultKeyDbModel>,
    sortTypePref: String,
): HostsScreenViewModel.HostsScreenState =
    buildScreenState(dbResult, currentGroupId).copy(hasEditPermissions = true)
