package com.server.auditor.ssh.client.billing

/**
 * A subscription product sold in the app.
 */
sealed interface BillingSubscriptionType {

    data class Pro(val type: ProSubscriptionType) : BillingSubscriptionType
}
