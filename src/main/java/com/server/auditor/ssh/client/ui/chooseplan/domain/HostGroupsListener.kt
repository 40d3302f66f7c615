package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.billing.plan.SubscriptionStateChange
import app.billing.plan.SubscriptionStateSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HostGroupsListener(
    private val observeSubscriptionStateUseCase: ObserveSubscriptionStateUseCase
) {

    fun observe(): Flow<SubscriptionStateChange> {
        return flow {
            // The last received state is the baseline for the next comparison
            var prevState: SubscriptionStateSnapshot? = null
            // The first state only sets the baseline and is never emitted. Each later state that
            // differs from the previous state is emitted and becomes the new baseline.
            observeSubscriptionStateUseCase.observe().collect { state ->
                val previousState = prevState
                when(previousState) {
                    null -> prevState = state
                    else -> {
                        if (state != previousState) {
                            emit(SubscriptionStateChange(previousState, state))
                            prevState = state
                        }
                    }
                }
            }
        }
    }
}
