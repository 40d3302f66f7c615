/*
 * Holds one price with its currency code, encodable with kotlinx.serialization.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCurrenciesPricing(
    val price: Double,
    val currencyCode: String
)
