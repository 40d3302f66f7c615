package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.hosts.model.VaultKeyDbModel
import app.hosts.search.HostsScreenRepository
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * The key export host picker's list of the group [newGroupId]: the hosts screen's list of that
 * level (its subgroups, then the hosts in it), as the picker's view model asks for it.
 */
internal fun HostsScreenRepository.buildViewState(
    dbItems: HostsScreenRepository.HostScreenDbItems,
    newGroupId: Long?,
    currentVaultKeyId: VaultKeyId,
    sharedVaults: List<VaultKeyDbModel>,
    sortTypePref: String,
): HostsScreenViewModel.HostsScreenState = buildScreenState(dbItems, newGroupId)

/** The hosts, groups and tags the picker lists, read from the database. */
internal suspend fun HostsScreenRepository.loadHostsAndGroups(): HostsScreenRepository.HostScreenDbItems =
    loadDbItems()
