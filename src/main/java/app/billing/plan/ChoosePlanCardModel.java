/*
 * Models the four plan cards as value classes behind one marker interface. The starter card
 * carries a plain price string, while the business, team and pro cards each carry a CardPrice and
 * an additionalInfo string. Each constructor rejects null arguments through
 * Intrinsics.checkNotNullParameter, so every field is non-null afterwards and hashCode and
 * toString use the fields without null checks. Equality needs the exact same variant plus equal
 * field values, so cards of different variants never compare equal even when their fields match.
 * PlanCardMatcher pairs a card with a PlanType by variant alone and ignores the fields.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods; callers tell the variants apart with instanceof, as PlanCardMatcher does.
 */
public interface ChoosePlanCardModel {
    public static final class StarterCardModel implements ChoosePlanCardModel {

        private final String price;

        public StarterCardModel(final String price) {
            // Throws at construction if price is null, which keeps the later price.hashCode() call
            // from failing.
            Intrinsics.checkNotNullParameter(price, "price");
            this.price = price;
        }

        public final String getPrice() {
            return this.price;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (!(other instanceof StarterCardModel)) return false;
            final StarterCardModel that = (StarterCardModel) other;

            // Intrinsics.areEqual compares by equals, so two cards built from distinct but equal
            // price strings are equal.
            return Intrinsics.areEqual(this.price, that.price);
        }

        @Override
        public int hashCode() {
            return this.price.hashCode();
        }

        @Override
        public String toString() {
            return "ChoosePlanStarterCardModel(price=" + this.price + ")";
        }
    }

    /**
     * Carries a structured CardPrice instead of the starter card's plain price string.
     */
    public static final class BusinessCardModel implements ChoosePlanCardModel {

        private final CardPrice pricing;
        private final String additionalInfo;

        public BusinessCardModel(final CardPrice pricing, final String additionalInfo) {
            Intrinsics.checkNotNullParameter(pricing, "pricing");
            Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
            this.pricing = pricing;
            this.additionalInfo = additionalInfo;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public final CardPrice getPricing() {
            return this.pricing;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof BusinessCardModel)) return false;
            final BusinessCardModel that = (BusinessCardModel) other;

            // Stops on a pricing mismatch, so additionalInfo is compared only when the prices
            // already match.
            if (!Intrinsics.areEqual(this.pricing, that.pricing)) return false;

            return Intrinsics.areEqual(this.additionalInfo, that.additionalInfo);
        }

        @Override
        public int hashCode() {
            // Combines the hashes in the same order equals compares the fields: pricing*31 +
            // additionalInfo. For example, field hashes 2 and 5 give 2*31 + 5 = 67, so equal cards
            // always hash alike.
            return this.pricing.hashCode() * 31 + this.additionalInfo.hashCode();
        }

        @Override
        public String toString() {
            return "ChoosePlanBusinessCardModel(pricing=" + this.pricing + ", additionalInfo=" + this.additionalInfo + ")";
        }
    }

    /**
     * Has the same fields and rules as BusinessCardModel, but it is a separate type, so a team
     * card never equals a business card with identical data.
     */
    public static final class TeamCardModel implements ChoosePlanCardModel {

        private final CardPrice pricing;
        private final String additionalInfo;

        public TeamCardModel(final CardPrice pricing, final String additionalInfo) {
            Intrinsics.checkNotNullParameter(pricing, "pricing");
            Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
            this.pricing = pricing;
            this.additionalInfo = additionalInfo;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public final CardPrice getPricing() {
            return this.pricing;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof TeamCardModel)) return false;
            final TeamCardModel that = (TeamCardModel) other;

            if (!Intrinsics.areEqual(this.pricing, that.pricing)) return false;

            return Intrinsics.areEqual(this.additionalInfo, that.additionalInfo);
        }

        @Override
        public int hashCode() {
            return this.pricing.hashCode() * 31 + this.additionalInfo.hashCode();
        }

        @Override
        public String toString() {
            return "ChoosePlanTeamCardModel(pricing=" + this.pricing + ", additionalInfo=" + this.additionalInfo + ")";
        }
    }

    /**
     * Has the same shape as the team and business cards and is matched only by PlanType.Pro in
     * PlanCardMatcher.
     */
    public static final class ProCardModel implements ChoosePlanCardModel {

        private final CardPrice pricing;
        private final String additionalInfo;

        public ProCardModel(final CardPrice pricing, final String additionalInfo) {
            Intrinsics.checkNotNullParameter(pricing, "pricing");
            Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
            this.pricing = pricing;
            this.additionalInfo = additionalInfo;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public final CardPrice getPricing() {
            return this.pricing;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof ProCardModel)) return false;
            final ProCardModel that = (ProCardModel) other;

            if (!Intrinsics.areEqual(this.pricing, that.pricing)) return false;

            return Intrinsics.areEqual(this.additionalInfo, that.additionalInfo);
        }

        @Override
        public int hashCode() {
            return this.pricing.hashCode() * 31 + this.additionalInfo.hashCode();
        }

        @Override
        public String toString() {
            return "ChoosePlanProCardModel(pricing=" + this.pricing + ", additionalInfo=" + this.additionalInfo + ")";
        }
    }
}
