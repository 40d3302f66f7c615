package app.billing.plan;

import aw.t_2;

/**
 * Card models for the plan chooser; each variant compares by all of its fields.
 */
public interface ChoosePlanCardModel {
    /**
     * Holds only the price text, which must be non-null.
     */
    public static final class StarterCardModel implements ChoosePlanCardModel {

        private final String price;

        public StarterCardModel(final String price) {
            t_2.g(price, "price");
            this.price = price;
        }

        public final String getPrice() {
            return this.price;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof StarterCardModel)) return false;
            final StarterCardModel that = (StarterCardModel) other;

            return t_2.c(this.price, that.price);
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
     * Business card pricing and extra info text; both are required non-null.
     */
    public static final class BusinessCardModel implements ChoosePlanCardModel {

        private final ActionBarBinding pricing;
        private final String additionalInfo;

        public BusinessCardModel(final ActionBarBinding pricing, final String additionalInfo) {
            t_2.g(pricing, "pricing");
            t_2.g(additionalInfo, "additionalInfo");
            this.pricing = pricing;
            this.additionalInfo = additionalInfo;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public final ActionBarBinding getPricing() {
            return this.pricing;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof BusinessCardModel)) return false;
            final BusinessCardModel that = (BusinessCardModel) other;

            // Pricing equality is delegated to the pricing object's own equals.
            if (!t_2.c(this.pricing, that.pricing)) return false;

            return t_2.c(this.additionalInfo, that.additionalInfo);
        }

        @Override
        public int hashCode() {
            // Hash mixes pricing then additional info with multiplier 31, consistent with equals.
            return this.pricing.hashCode() * 31 + this.additionalInfo.hashCode();
        }

        @Override
        public String toString() {
            return "ChoosePlanBusinessCardModel(pricing=" + this.pricing + ", additionalInfo=" + this.additionalInfo + ")";
        }
    }

    /**
     * Team card with the same shape as the business card but a distinct type, so the two never
     * compare equal.
     */
    public static final class TeamCardModel implements ChoosePlanCardModel {

        private final ActionBarBinding pricing;
        private final String additionalInfo;

        public TeamCardModel(final ActionBarBinding pricing, final String additionalInfo) {
            t_2.g(pricing, "pricing");
            t_2.g(additionalInfo, "additionalInfo");
            this.pricing = pricing;
            this.additionalInfo = additionalInfo;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public final ActionBarBinding getPricing() {
            return this.pricing;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof TeamCardModel)) return false;
            final TeamCardModel that = (TeamCardModel) other;

            if (!t_2.c(this.pricing, that.pricing)) return false;

            return t_2.c(this.additionalInfo, that.additionalInfo);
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
     * Pro card with the same fields as the team and business cards; equality also requires the
     * same type.
     */
    public static final class ProCardModel implements ChoosePlanCardModel {

        private final ActionBarBinding pricing;
        private final String additionalInfo;

        public ProCardModel(final ActionBarBinding pricing, final String additionalInfo) {
            t_2.g(pricing, "pricing");
            t_2.g(additionalInfo, "additionalInfo");
            this.pricing = pricing;
            this.additionalInfo = additionalInfo;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public final ActionBarBinding getPricing() {
            return this.pricing;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof ProCardModel)) return false;
            final ProCardModel that = (ProCardModel) other;

            if (!t_2.c(this.pricing, that.pricing)) return false;

            return t_2.c(this.additionalInfo, that.additionalInfo);
        }

        @Override
        public int hashCode() {
            return this.pricing.hashCode() * 31 + this.additionalInfo.hashCode();
        }

        @Override
        public String toString() {
            // The text uses the ChoosePlan prefix rather than the bare class name.
            return "ChoosePlanProCardModel(pricing=" + this.pricing + ", additionalInfo=" + this.additionalInfo + ")";
        }
    }
}
