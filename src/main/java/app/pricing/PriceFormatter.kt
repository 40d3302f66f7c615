package app.pricing

import java.util.Currency
import java.util.Locale

/**
 * The device's price settings and the sums the plan cards show.
 */
object PriceFormatter {

    val locale: Locale
        get() = Locale.getDefault()

    /** The device's currency, for prices the store has not given. */
    @JvmStatic
    fun getCurrency(): Currency = Currency.getInstance(locale)

    /** What a year costs less than twelve months, in whole percent (0 without a monthly price). */
    fun calculateSavingsPercent(yearlyPrice: Double, monthlyPrice: Double): Int =
        if (monthlyPrice > 0.0) ((1.0 - yearlyPrice / (monthlyPrice * 12)) * 100).toInt() else 0

    fun toMonthlyPrice(yearlyPrice: Double): Double = yearlyPrice / 12

    /** A store price phase's amount, in the currency's units. */
    fun getPurchasePrice(phase: com.server.auditor.ssh.client.billing.BillingPurchaseManager.PricingPhase): Double =
        phase.priceAmountMicros / 1_000_000.0
}
