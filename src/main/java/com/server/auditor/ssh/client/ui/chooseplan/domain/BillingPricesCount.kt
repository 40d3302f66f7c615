package com.server.auditor.ssh.client.ui.chooseplan.domain

import app.pricing.BillingPrices

/** How many terms of a plan have a price: the monthly and the yearly one, each counted when above zero. */
internal val BillingPrices.count: Int
    get() = listOf(monthlyPrice, yearlyPrice).count { it > 0.0 }
