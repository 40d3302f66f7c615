/*
 * Builds a stream of subscription state snapshots from three sources: the current plan type, a
 * pro-mode flag and the subscription periods of the account access objects.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.account2.CurrentPlanStore
import app.account2.ProModeRepository
import app.billing.plan.SubscriptionStateSnapshot
import com.server.auditor.ssh.client.interactors.AccountAccessObjectsInteractor
import com.server.auditor.ssh.client.models.account.AccountAccessObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveSubscriptionStateUseCase(
    private val planTypeRepository: CurrentPlanStore,
    private val isProModeActiveRepository: ProModeRepository,
    private val accountAccessObjectsInteractor: AccountAccessObjectsInteractor
) {

    fun observe(): Flow<SubscriptionStateSnapshot> {
        // combine emits nothing until every source has emitted once, then rebuilds the snapshot
        // whenever any source emits; distinctUntilChanged then drops any snapshot equal to the one
        // before it, so a source repeating a value causes no new emission.
        return combine(
            planTypeRepository.observeCurrentPlanType(),
            isProModeActiveRepository.getIsProModeInactiveFlow(),
            accountAccessObjectsInteractor.observeAccountAccessObjects()
        ) { planType, isProModeActive: Boolean, accountAccessObjects: List<AccountAccessObject> ->
            SubscriptionStateSnapshot(
                planType as String,
                isProModeActive,
                accountAccessObjects.map { it.subscriptionPeriod }
            )
        }.distinctUntilChanged()
    }
}
