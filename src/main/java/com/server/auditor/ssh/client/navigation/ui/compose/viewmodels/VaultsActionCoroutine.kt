/*
 * Dispatches a vault selector choice. Picking all vaults or a plain vault closes the popup,
 * selects it and sends analytics. Badged vaults lead to promo or invite flows instead, and the
 * add-vault entries log their source and then emit an event.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.vaults.selector.VaultBadge
import app.vaults.selector.VaultSelectorItem
import com.server.auditor.ssh.client.utils.analytics.Avo

suspend fun HomeScreenViewModel.vaultsAction(action: VaultSelectorItem) {
    when (action) {
        VaultSelectorItem.AllVaultsItem.instance -> {
            updateVaultsPopupVisibility(false)
            // Long.MIN_VALUE selects all vaults
            vaultsInteractor.selectVault(Long.MIN_VALUE)
            sendAnalyticsAboutSelectedVaults()
        }

        is VaultSelectorItem.VaultItem -> {
            updateVaultsPopupVisibility(false)
            // A vault with the sync or invite badge closes the popup but is not selected; only
            // pending-access or no-badge vaults are selected.
            when (action.badge) {
                VaultBadge.EnableSyncBadge.instance -> _showSyncPersonalPromo.emit(Unit)
                VaultBadge.InviteMembersBadge.instance -> _showInviteTeamMember.emit(Unit)
                VaultBadge.PendingAccessBadge.instance,
                VaultBadge.NoBadge.instance,
                    -> {
                    vaultsInteractor.selectVault(action.vaultLocalId)
                    sendAnalyticsAboutSelectedVaults()
                }
            }
        }

        VaultSelectorItem.AddVaultItem.instance -> {
            // Both add-vault entries log the same vaults-filter source before each emits its own
            // event.
            avoAnalytics.trackNewVaultSource(Avo.NewVaultSource.VAULTS_FILTER)
            _openCreateNewVaultWebPage.emit(Unit)
        }

        VaultSelectorItem.AddVaultPromoItem.instance -> {
            avoAnalytics.trackNewVaultSource(Avo.NewVaultSource.VAULTS_FILTER)
            _showBusinessVaultsPromoFlow.emit(Unit)
        }

        // Dividers and loading placeholders cannot be acted on, so they do nothing and leave the
        // popup open.
        VaultSelectorItem.DividerItem.instance -> {}

        VaultSelectorItem.LoadingVaultItem.instance -> {}
    }
}
