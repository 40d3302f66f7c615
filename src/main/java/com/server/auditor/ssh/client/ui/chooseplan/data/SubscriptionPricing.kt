/*
 * Pairs yearly and monthly per-currency subscription pricing in one serializable value object.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPricing(
    val yearPricing: SubscriptionCurrenciesPricing,
    val monthPricing: SubscriptionCurrenciesPricing,
)
