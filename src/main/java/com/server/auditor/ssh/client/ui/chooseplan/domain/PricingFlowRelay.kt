/*
 * Presents a SubscriptionPricing flow as a BillingPrices flow. Each collect call collects upstream
 * anew through a PricingRelayCollector, so every upstream element reaches the caller already
 * converted and in the same order.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.pricing.BillingPrices
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PricingFlowRelay(
    upstream: Flow<SubscriptionPricing>,
) : Flow<BillingPrices> {

    private val upstream: Flow<SubscriptionPricing> = upstream

    override suspend fun collect(collector: FlowCollector<BillingPrices>) {
        upstream.collect(PricingRelayCollector(collector))
    }

}
