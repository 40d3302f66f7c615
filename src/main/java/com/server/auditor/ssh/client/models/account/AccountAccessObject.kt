package com.server.auditor.ssh.client.models.account

import kotlinx.serialization.Serializable

/** The start and end of an access object's subscription, as the account sync stores them. */
@Serializable
data class AccountSubscriptionPeriod(val startDate: String, val endDate: String)

/** A subscription the account has access through: its title and period. */
@Serializable
data class AccountAccessObject(
    val subscriptionTitle: String?,
    val subscriptionPeriod: AccountSubscriptionPeriod?,
)
