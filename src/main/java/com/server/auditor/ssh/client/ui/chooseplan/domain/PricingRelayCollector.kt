/*
 * Wraps a downstream BillingPrices collector so that it can receive SubscriptionPricing values.
 * Each emitted value is converted through toPricingInfo and passed on, and emit suspends until the
 * downstream emit finishes. PricingFlowRelay routes its upstream through this class.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.billing.plan.SubscriptionPricingMapperKt.toPricingInfo
import app.pricing.BillingPrices
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing
import kotlinx.coroutines.flow.FlowCollector

class PricingRelayCollector(
    collector: FlowCollector<BillingPrices>,
) : FlowCollector<SubscriptionPricing> {

    private val collector: FlowCollector<BillingPrices> = collector

    override suspend fun emit(value: SubscriptionPricing) {
        collector.emit(toPricingInfo(value))
    }

}
