/*
 * Turns a numeric price into display text: CurrencyFormatter formats the amount for the given
 * Currency, then PriceTextFormatter.combine joins the caller's symbol to it.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.PriceTextFormatter;

import java.util.Currency;

import pricing.CurrencyFormatter;

/**
 * Not final, so a subclass can override formatPrice.
 */
public class PriceFormatter {
    public String formatPrice(Currency currency, String currencySymbol, double price) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        return PriceTextFormatter.INSTANCE.combine(currencySymbol, CurrencyFormatter.INSTANCE.formatPrice(currency, price));
    }
}
