/*
 * Extension forms of two mappers from SubscriptionPricingMapperKt and BillingPurchaseUrlPeriodKt.
 * Each one only forwards its receiver to the static mapper.
 */
package app.billing.plan

import app.pricing.BillingPrices
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing
import com.server.auditor.ssh.client.ui.domain.BillingPurchaseUrlPeriod

/** The mappers of SubscriptionPricingMapperKt and BillingPurchaseUrlPeriodKt, as Kotlin callers call them. */
fun SubscriptionPricing.toPricingInfo(): BillingPrices = SubscriptionPricingMapperKt.toPricingInfo(this)

/**
 * Forwards the subscription term to BillingPurchaseUrlPeriodKt in the same way.
 */
fun ChoosePlanSubscriptionTerm.toBillingPurchaseUrlPeriod(): BillingPurchaseUrlPeriod =
    BillingPurchaseUrlPeriodKt.toBillingPurchaseUrlPeriod(this)
