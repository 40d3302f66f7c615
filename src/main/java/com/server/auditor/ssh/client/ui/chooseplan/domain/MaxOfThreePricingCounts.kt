/*
 * Returns the largest count among the yearly, monthly and lifetime prices; for example, counts 2,
 * 5 and 3 give an inner maxOf of 5 and then a result of 5.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.pricing.BillingPrices

internal class MaxOfThreePricingCounts {

    suspend operator fun invoke(yearly: BillingPrices, monthly: BillingPrices, lifetime: BillingPrices): Int =
        maxOf(yearly.count, maxOf(monthly.count, lifetime.count))

}
