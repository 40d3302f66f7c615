/*
 * Decodes a pricing payload whose keys TEAM, TEAM_BUSINESS and SINGLE fill the team, business and
 * pro tiers. No field has a default, so decoding fails if any key is missing.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionsPricingResponse(
    @SerialName("TEAM") val teamSubscriptionPricing: SubscriptionPricingResponse,
    @SerialName("TEAM_BUSINESS") val businessSubscriptionPricing: SubscriptionPricingResponse,
    @SerialName("SINGLE") val proSubscriptionPricing: SubscriptionPricingResponse
)
