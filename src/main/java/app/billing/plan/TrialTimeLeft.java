/*
 * The remaining trial time is either Invisible, a payload-free singleton, or Visible, which
 * carries separate minute, hour and day counts. Callers branch on the type before reading the
 * counts.
 */
package app.billing.plan;

public interface TrialTimeLeft {

    public static final class Invisible implements TrialTimeLeft {

        public static final Invisible INSTANCE = new Invisible();

        private Invisible() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Invisible)) return false;
            return true;
        }

        public int hashCode() {
            return 890271684;
        }

        public String toString() {
            return "Invisible";
        }
    }

    public static final class Visible implements TrialTimeLeft {
        private final int minutesLeft;
        private final int hoursLeft;
        private final int daysLeft;

        /**
         * Parameters run minutes, hours, days, smallest unit first, and all are ints, so a swapped
         * call site still compiles. No range or sign check is made.
         */
        public Visible(int minutesLeft, int hoursLeft, int daysLeft) {
            this.minutesLeft = minutesLeft;
            this.hoursLeft = hoursLeft;
            this.daysLeft = daysLeft;
        }

        public final int getDaysLeft() {
            return this.daysLeft;
        }

        public final int getHoursLeft() {
            return this.hoursLeft;
        }

        public final int getMinutesLeft() {
            return this.minutesLeft;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof Visible)) return false;
            Visible that = (Visible)other;
            // Fields are compared one by one, not as a total duration, so Visible(0, 24, 0) and
            // Visible(0, 0, 1) are unequal.
            if (this.minutesLeft != that.minutesLeft) {
                return false;
            } else if (this.hoursLeft != that.hoursLeft) {
                return false;
            } else {
                return this.daysLeft == that.daysLeft;
            }
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so Visible(5, 2, 1) hashes to
            // (5*31+2)*31+1 = 4868.
            return (Integer.hashCode(this.minutesLeft) * 31 + Integer.hashCode(this.hoursLeft)) * 31 + Integer.hashCode(this.daysLeft);
        }

        public String toString() {
            return "Visible(minutesLeft=" + this.minutesLeft + ", hoursLeft=" + this.hoursLeft + ", daysLeft=" + this.daysLeft + ")";
        }
    }
}
