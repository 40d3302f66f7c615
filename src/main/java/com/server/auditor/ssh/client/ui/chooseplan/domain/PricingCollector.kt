/*
 * Adapts a downstream BillingPrices collector so that it can accept SubscriptionPricing values.
 * Each emitted value is converted with toPricingInfo and forwarded in order, and emit suspends
 * until the downstream emit returns. PricingFlowAdapter wraps its collector in this class.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.billing.plan.SubscriptionPricingMapperKt.toPricingInfo
import app.pricing.BillingPrices
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing
import kotlinx.coroutines.flow.FlowCollector

class PricingCollector(
    collector: FlowCollector<BillingPrices>,
) : FlowCollector<SubscriptionPricing> {

    private val collector: FlowCollector<BillingPrices> = collector

    override suspend fun emit(value: SubscriptionPricing) {
        collector.emit(toPricingInfo(value))
    }

}
