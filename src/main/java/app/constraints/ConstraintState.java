/*
 * Models the outcome of a constraint check as one of two subclasses: the shared Satisfied
 * singleton, or NotMet, which carries an integer reason and compares by that reason.
 */
package app.constraints;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConstraintState {

    private ConstraintState() {
    }

    /**
     * Delegates to the private constructor and ignores the marker; both subclasses pass null.
     */
    public ConstraintState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Satisfied extends ConstraintState {

        /**
         * The private constructor makes this the only Satisfied object, so the inherited identity
         * equality is enough.
         */
        public static final ConstraintState.Satisfied INSTANCE = new Satisfied();

        /* Private */

        private Satisfied() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class NotMet extends ConstraintState {

        private final int reason;

        public NotMet(int reason) {
            super((DefaultConstructorMarker) null);
            this.reason = reason;
        }

        /* Properties */

        public final int getReason() {
            return reason;
        }

        /* Public */

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotMet)) {
                return false;
            }
            NotMet constraintsNotMet = (NotMet) other;
            // Equality rests only on the reason, and hashCode hashes the same field to stay
            // consistent; for example, NotMet(3) equals any other NotMet(3).
            return this.reason == constraintsNotMet.reason;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.reason);
        }

        @Override
        public String toString() {
            return "ConstraintsNotMet(reason=" + this.reason + ")";
        }
    }
}
