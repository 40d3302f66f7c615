package com.server.auditor.ssh.client.ui.auth.promo.data

import com.server.auditor.ssh.client.billing.BillingSubscriptionType

/**
 * One plan the welcome try-Premium page offers as a card: its store type, its name, whether it is
 * the chosen one, the card's title, the line under it, the price and the full price it is
 * compared with (struck through; none by default), and the days of its free trial. The two
 * optional texts (a badge over the card, a note under it) are left out by the first commit's
 * previews.
 */
data class SubscriptionPlan(
    val subscriptionType: BillingSubscriptionType,
    val name: String,
    val isSelected: Boolean,
    val title: String,
    val subtitle: String,
    val price: String,
    val economy: String = "",
    val badge: String? = null,
    val note: String? = null,
    val trialDays: Int
)
