package com.server.auditor.ssh.client.ui.chooseplan.domain

import java.util.Currency

/** The plan cards' price text, as the choose-plan view model names its arguments. */
class ChoosePlanPriceFormatter : PriceFormatter() {
    override fun formatPrice(currency: Currency, currencyCharLength: String, billingPrice: Double): String =
        super.formatPrice(currency, currencyCharLength, billingPrice)
}
