/*
 * Returns the given prices when they are non-null. Otherwise it converts the fallback
 * SubscriptionPricing with toPricingInfo, so the conversion happens only when pricing is null.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.billing.plan.SubscriptionPricingMapperKt.toPricingInfo
import app.pricing.BillingPrices
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing

internal class PricingOrFallback {

    suspend operator fun invoke(pricing: BillingPrices?, fallback: (SubscriptionPricing)): BillingPrices =
        pricing ?: toPricingInfo(fallback)

}
