/*
 * Decodes a payload keyed YEAR and MONTH into per-currency pricing; both keys are required, since
 * neither property has a default value.
 */
package com.server.auditor.ssh.client.ui.chooseplan.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPricingResponse(
    @SerialName("YEAR")
    val yearPricing: CurrenciesPricingResponse,
    @SerialName("MONTH")
    val monthPricing: CurrenciesPricingResponse,
)
