/*
 * Chooses a PlanType from the stored user type, team membership and, for users with a team, the
 * team's vault keys.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import account.messages.UserTypeResolver
import app.account2.TeamRepository
import app.billing.plan.PlanType
import vault.VaultsInteractor
import com.server.auditor.ssh.client.models.UserType
import vaultfilter.VaultKeyFilters

internal class UserSubscriptionStatusProvider(
    private val accountUserTypeLocalInfoRepository: UserTypeResolver,
    private val teamStateRepository: TeamRepository,
    private val vaultsInteractor: VaultsInteractor
) {
    suspend fun resolveStatus(): PlanType {
        val userType = accountUserTypeLocalInfoRepository.loadUserType()
        val hasTeam = teamStateRepository.fetchHasTeam()
        // Vault keys are queried only when the user has a team. Without a team the list is empty,
        // so hasDefinedVaults is false.
        val vaultKeys = if (hasTeam) vaultsInteractor.getVaultKeys() else emptyList()
        val hasDefinedVaults = vaultKeys.any {
            VaultKeyFilters.isCustomVault(it) || VaultKeyFilters.isSharedVault(it)
        }

        val isPro = userType is UserType.Pro && !userType.isExpired
        val isTeamOwner = userType is UserType.TeamOwner && !userType.isExpired
        val isBusinessOwner = userType is UserType.BusinessTeamOwner

        // Branches are checked in order. Business owners and unexpired team owners get Business,
        // and an unexpired Pro user gets Team. Other users with a team get Business if any vault
        // is custom or shared, and Team otherwise. Everyone else gets Pro. For example, an expired
        // TeamOwner whose team has no custom or shared vault gets Team.
        return when {
            isBusinessOwner || isTeamOwner -> {
                PlanType.Business.INSTANCE
            }

            isPro -> PlanType.Team.INSTANCE
            hasTeam -> {
                if (hasDefinedVaults) {
                    PlanType.Business.INSTANCE
                } else {
                    PlanType.Team.INSTANCE
                }
            }

            else -> {
                PlanType.Pro.INSTANCE
            }
        }
    }
}
