/*
 * Defines the screens a plan extension can lead to as nested implementations of one interface: a
 * success screen carrying how many days were added and the date the plan now runs until, plus
 * error and rejected screens that carry no data. Callers branch on the concrete type. Equality is
 * by value, so two success screens with the same day count and equal dates compare equal, and each
 * data-free screen is reached through a single shared INSTANCE.
 */
package app.billing.plan;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public interface ExtensionScreen {
    public static final class SuccessScreen implements ExtensionScreen {
        private final int extendedByDays;
        private final Date extendedUntilDate;

        public SuccessScreen(int extendedByDays, Date extendedUntilDate) {
            // Throws on a null date, naming the parameter, so hashCode below can call
            // extendedUntilDate.hashCode() without a null check; extendedByDays is stored as
            // given.
            Intrinsics.checkNotNullParameter(extendedUntilDate, "extendedUntilDate");
            this.extendedByDays = extendedByDays;
            this.extendedUntilDate = extendedUntilDate;
        }

        public final int getExtendedByDays() {
            return this.extendedByDays;
        }

        public final Date getExtendedUntilDate() {
            return this.extendedUntilDate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessScreen)) {
                return false;
            }
            SuccessScreen successScreen = (SuccessScreen) other;
            if (this.extendedByDays != successScreen.extendedByDays) {
                return false;
            }
            return Intrinsics.areEqual(this.extendedUntilDate, successScreen.extendedUntilDate);
        }

        @Override
        public int hashCode() {
            // Mixes the same two fields that equals compares as 31 * days + date hash; for 30 days
            // and a date hashing to h the result is 930 + h.
            return (Integer.hashCode(this.extendedByDays) * 31) + this.extendedUntilDate.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToExtensionSuccessScreen(extendedByDays=" + this.extendedByDays + ", extendedUntilDate=" + this.extendedUntilDate + ")";
        }
    }

    public static final class ErrorScreen implements ExtensionScreen {

        /**
         * Sole instance; the private constructor keeps other code from creating more, while equals
         * still accepts any ErrorScreen through instanceof.
         */
        public static final ErrorScreen INSTANCE = new ErrorScreen();

        private ErrorScreen() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ErrorScreen);
        }

        @Override
        public int hashCode() {
            return 199045142;
        }

        @Override
        public String toString() {
            return "NavigateToExtensionErrorScreen";
        }
    }

    public static final class RejectedScreen implements ExtensionScreen {

        public static final RejectedScreen INSTANCE = new RejectedScreen();

        private RejectedScreen() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof RejectedScreen);
        }

        @Override
        public int hashCode() {
            return -2032251960;
        }

        @Override
        public String toString() {
            return "NavigateToExtensionRejectedScreen";
        }
    }
}
