package com.server.auditor.ssh.client.billing

/**
 * The Pro products: billed monthly or annually, with or without a free trial.
 */
sealed interface ProSubscriptionType {

    data object Monthly : ProSubscriptionType

    data object Annual : ProSubscriptionType

    data object MonthlyFreeTrial : ProSubscriptionType

    data object AnnualFreeTrial : ProSubscriptionType
}
