/*
 * Holds prices for three subscription tiers as a serializable value. Every field has a default, so
 * an instance can be built with no arguments, and kotlinx decoding fills in any field that is
 * missing from the input.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import kotlinx.serialization.Serializable

/**
 * Each default tier pairs two fixed USD amounts, and fetchTimestamp starts at 0 unless a value is
 * supplied.
 */
@Serializable
data class SubscriptionsPricing(
    val proSubscriptionPricing: SubscriptionPricing = SubscriptionPricing(
        SubscriptionCurrenciesPricing(120.0, "USD"),
        SubscriptionCurrenciesPricing(15.0, "USD")
    ),
    val teamSubscriptionPricing: SubscriptionPricing = SubscriptionPricing(
        SubscriptionCurrenciesPricing(240.0, "USD"),
        SubscriptionCurrenciesPricing(24.0, "USD")
    ),
    val businessSubscriptionPricing: SubscriptionPricing = SubscriptionPricing(
        SubscriptionCurrenciesPricing(360.0, "USD"),
        SubscriptionCurrenciesPricing(36.0, "USD")
    ),
    val fetchTimestamp: Long = 0L
)
