package com.server.auditor.ssh.client.navigation

/**
 * Puts the currency symbol before the number of a price.
 */
object PriceTextFormatter {

    fun combine(currencySymbol: String, amount: String): String = currencySymbol + amount
}
