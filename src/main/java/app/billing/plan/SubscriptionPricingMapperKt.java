/*
 * Converts the pricing response into the stored pricing model, and a stored plan price into
 * display prices. Each currency price becomes a USD-tagged price, and each plan's year and month
 * prices are paired. The Pro, Team and Business plans are then gathered with a caller-supplied
 * timestamp. toPricingInfo reads one plan back as a currency plus monthly and yearly amounts.
 */
package app.billing.plan;

import app.pricing.BillingPrices;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.chooseplan.data.CurrenciesPricingResponse;
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionCurrenciesPricing;
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricing;
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionPricingResponse;
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricing;
import com.server.auditor.ssh.client.ui.chooseplan.data.SubscriptionsPricingResponse;

import java.util.Currency;

public abstract class SubscriptionPricingMapperKt {
    private static final SubscriptionCurrenciesPricing toCurrenciesPricing(CurrenciesPricingResponse $this$toCurrenciesPricing) {
        // Only the USD amount is read and the code is fixed to "USD", so every model built here
        // carries that code.
        return new SubscriptionCurrenciesPricing($this$toCurrenciesPricing.getPriceUsd(), "USD");
    }

    private static final SubscriptionPricing toSubscriptionPricing(SubscriptionPricingResponse $this$toSubscriptionPricing) {
        // The private steps do no null checks, so a missing nested response throws
        // NullPointerException at the getter call.
        return new SubscriptionPricing(toCurrenciesPricing($this$toSubscriptionPricing.getYearPricing()), toCurrenciesPricing($this$toSubscriptionPricing.getMonthPricing()));
    }

    public static final SubscriptionsPricing toSubscriptionsPricing(SubscriptionsPricingResponse $this$toSubscriptionsPricing, long timestamp) {
        Intrinsics.checkNotNullParameter($this$toSubscriptionsPricing, "<this>");
        SubscriptionPricing teamPricing = toSubscriptionPricing($this$toSubscriptionsPricing.getTeamSubscriptionPricing());
        SubscriptionPricing businessPricing = toSubscriptionPricing($this$toSubscriptionsPricing.getBusinessSubscriptionPricing());
        SubscriptionPricing proPricing = toSubscriptionPricing($this$toSubscriptionsPricing.getProSubscriptionPricing());
        // Plans are mapped in the order team, business, pro but passed as pro, team, business,
        // which is the order the constructor expects. The timestamp is stored unchanged.
        return new SubscriptionsPricing(proPricing, teamPricing, businessPricing, timestamp);
    }

    public static final BillingPrices toPricingInfo(final SubscriptionPricing $this$toPricingInfo) {
        Intrinsics.checkNotNullParameter($this$toPricingInfo, "<this>");
        // The currency comes from the month price alone, and the year amount is reported in that
        // same currency. Currency.getInstance throws IllegalArgumentException for a code that is
        // not a valid ISO 4217 code.
        Currency currency = Currency.getInstance($this$toPricingInfo.getMonthPricing().getCurrencyCode());
        Intrinsics.checkNotNullExpressionValue(currency, "getInstance(...)");
        double monthPrice = $this$toPricingInfo.getMonthPricing().getPrice();
        double yearPrice = $this$toPricingInfo.getYearPricing().getPrice();
        return new BillingPrices(currency, monthPrice, yearPrice);
    }
}
