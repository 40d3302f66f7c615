/*
 * Events of an email-compose step: ComposeEmail carries the address to write to, while
 * ComposeEmailSent and DismissComposeEmail are singletons with no payload.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;

public interface ComposeEvent {

    /**
     * Two ComposeEmail values are equal exactly when their recipient strings are equal, so the
     * same address sent twice compares equal.
     */
    public static final class ComposeEmail implements ComposeEvent {
        private final String recipientEmail;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ComposeEmail)) {
                return false;
            }
            ComposeEmail composeEmail = (ComposeEmail) obj;
            if (Intrinsics.areEqual(this.recipientEmail, composeEmail.recipientEmail)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // recipientEmail cannot be null here, because the constructor rejects null.
            return this.recipientEmail.hashCode();
        }

        public String toString() {
            return "ComposeEmail(recipientEmail=" + this.recipientEmail + ")";
        }

        public final String getRecipientEmail() {
            return this.recipientEmail;
        }

        public ComposeEmail(String recipientEmail) {
            Intrinsics.checkNotNullParameter(recipientEmail, "recipientEmail");
            this.recipientEmail = recipientEmail;
        }
    }

    public static final class ComposeEmailSent implements ComposeEvent {
        /**
         * The constructor is private, so INSTANCE is the only instance made in this code, and the
         * inherited identity equals is enough to match it.
         */
        public static final ComposeEmailSent INSTANCE = new ComposeEmailSent();

        private ComposeEmailSent() {
        }
    }

    public static final class DismissComposeEmail implements ComposeEvent {
        public static final DismissComposeEmail INSTANCE = new DismissComposeEmail();

        private DismissComposeEmail() {
        }
    }
}
