/*
 * Presents a SubscriptionPricing flow as a BillingPrices flow. Nothing runs until collect is
 * called. Each collect call collects upstream afresh through a PricingCollector, which converts
 * every element as it is emitted.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.pricing.BillingPrices
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PricingFlowAdapter(upstream: Flow<SubscriptionPricing>) :
    Flow<BillingPrices> {

    private val upstream: Flow<SubscriptionPricing> = upstream

    override suspend fun collect(collector: FlowCollector<BillingPrices>) {
        upstream.collect(PricingCollector(collector))
    }

}
