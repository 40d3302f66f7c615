/*
 * Value object holding a currency and a monthly and a yearly price, with helpers for display. The
 * savings percentage and the monthly equivalent are computed by PriceFormatter. Equality compares
 * all three fields, using Double.compare for the prices, so NaN equals NaN and 0.0 differs from
 * -0.0.
 */
package app.pricing;

import kotlin.jvm.internal.Intrinsics;

import java.util.Currency;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class BillingPrices {

    private final Currency currency;
    private final double monthlyPrice;
    private final double yearlyPrice;

    public BillingPrices(Currency currency, double monthlyPrice, double yearlyPrice) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.currency = currency;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
    }

    /**
     * Default-argument bridge: when bit 0 of the mask is set, no locale was given and
     * PriceFormatter's locale is used. The no-argument overload below uses Locale.getDefault
     * instead.
     */
    public static String getCurrencySymbol$default(BillingPrices billingPrices, Locale locale, int i11, Object obj) {
        if ((i11 & 1) != 0) {
            locale = PriceFormatter.INSTANCE.getLocale();
        }
        return billingPrices.getCurrencySymbol(locale);
    }

    public final String getCurrencySymbol() {
        return getCurrencySymbol(Locale.getDefault());
    }

    public final String getCurrencySymbol(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        String currencyCode = this.currency.getCurrencyCode();
        String symbol = this.currency.getSymbol(locale);
        // A bare "$" is made unambiguous by prefixing the first letter of the currency code: USD
        // becomes "U$" and CAD becomes "C$". Any other symbol, such as "€", is returned unchanged.
        if (Intrinsics.areEqual(symbol, "$")) {
            Intrinsics.checkNotNull(currencyCode);
            return StringsKt.take(currencyCode, 1) + "$";
        }
        Intrinsics.checkNotNull(symbol);
        return symbol;
    }

    public final Currency getCurrency() {
        return this.currency;
    }

    public final int getDiscountPercent() {
        // The yearly price is passed first and the monthly price second.
        return PriceFormatter.INSTANCE.calculateSavingsPercent(this.yearlyPrice, this.monthlyPrice);
    }

    public final double getMonthlyEquivalent() {
        return PriceFormatter.INSTANCE.toMonthlyPrice(this.yearlyPrice);
    }

    public final double getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final double getYearlyPrice() {
        return this.yearlyPrice;
    }

    /**
     * The hash combines the same three fields as equals; Double.hashCode uses the same bit pattern
     * that Double.compare treats as equal.
     */
    public int hashCode() {
        return (((this.currency.hashCode() * 31) + Double.hashCode(this.monthlyPrice)) * 31) + Double.hashCode(this.yearlyPrice);
    }

    public String toString() {
        return "BillingPrices(currency=" + this.currency + ", monthlyPrice=" + this.monthlyPrice + ", yearlyPrice=" + this.yearlyPrice + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingPrices)) {
            return false;
        }
        BillingPrices billingPrices = (BillingPrices) other;
        if (!Intrinsics.areEqual(this.currency, billingPrices.currency) || Double.compare(this.monthlyPrice, billingPrices.monthlyPrice) != 0) {
            return false;
        }
        return Double.compare(this.yearlyPrice, billingPrices.yearlyPrice) == 0;
    }
}
