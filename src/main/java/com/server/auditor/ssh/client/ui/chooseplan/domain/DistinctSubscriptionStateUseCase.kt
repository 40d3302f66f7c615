/*
 * Filters the subscription state changes from the injected listener, passing on only those where
 * pro mode switches on or where the plan type or access periods differ.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.billing.plan.SubscriptionStateChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class DistinctSubscriptionStateUseCase(
    private val observeSubscriptionStateChangedUseCase: HostGroupsListener
) {

    fun observe(): Flow<SubscriptionStateChange> {
        return observeSubscriptionStateChangedUseCase.observe().filter(::isChanged)
    }

    /**
     * A change where only pro mode switches off, with plan type and periods unchanged, is dropped.
     */
    private fun isChanged(change: SubscriptionStateChange): Boolean =
        ((change.to.isProModeActive && change.from.isProModeActive.not())
                || change.to.planType != change.from.planType
                || change.to.accessPeriods != change.from.accessPeriods)
}
