package pricing

import java.text.NumberFormat
import java.util.Currency

/**
 * The number part of a price, with the currency's decimal places in the device's locale.
 */
object CurrencyFormatter {

    fun formatPrice(currency: Currency, price: Double): String {
        val format = NumberFormat.getNumberInstance()
        val digits = currency.defaultFractionDigits.coerceAtLeast(0)
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        return format.format(price)
    }
}
