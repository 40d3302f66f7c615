package com.server.auditor.ssh.client.ui.chooseplan.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One period's prices by currency code; only the USD price is read.
 */
@Serializable
data class CurrenciesPricingResponse(
    @SerialName("USD")
    val priceUsd: Double,
)
